package backend;

import java.util.UUID;

/** Captcha, login, register and password reset (the /QT side before a session exists). */
final class Login {

    static void register(Backend backend) {
        backend.route("/QT/common/GetValidateCode", Login::captcha);
        backend.route("/QT/DefaultF/Login", Login::login);
        backend.route("/QT/DefaultF/RegisterCode", Login::registerCode);
        backend.route("/QT/DefaultF/ForgetPasswordCode", Login::forgetPasswordCode);
        backend.route("/QT/DefaultF/GetCityRecommendCode", Login::cityRecommendCode);
        backend.route("/QT/DefaultF/RegeditSumbit", Login::regedit);
        backend.route("/QT/DefaultF/ForgetPasswordForTel", Login::forgetPasswordForTel);
    }

    /** A new 4-digit code under a new EnCode; ImageUrl is a PNG of it the server serves. */
    static void captcha(Call call) throws Exception {
        String enCode = UUID.randomUUID().toString().replace("-", "");
        String code = call.state.newCode(4);
        call.state.captchas.put(enCode, code);
        call.state.lastCaptcha = code;
        State.StoredFile file = new State.StoredFile();
        file.type = "image/png";
        file.data = Files.picture(enCode.hashCode(), code);
        String path = Files.PREFIX + "captcha/" + enCode + ".png";
        call.state.files.put(path, file);
        call.evc(Call.obj("ImageUrl", call.base() + path, "EnCode", enCode));
    }

    /** True when VerifyCode is the code of EnCode's captcha. A captcha serves one try, right or wrong. */
    static boolean captchaOk(Call call) {
        String code = call.state.captchas.remove(call.param("EnCode", ""));
        String typed = call.param("VerifyCode", "").trim();
        return code != null && code.equalsIgnoreCase(typed);
    }

    static boolean isPhone(String tel) {
        return tel != null && tel.matches("1\\d{10}");
    }

    /** Tel, Password, VerifyCode, EnCode → {Token, MemberOID, MemberName}. */
    static void login(Call call) throws Exception {
        if (!captchaOk(call)) {
            call.fail("图形验证码错误，请点击图片刷新后重试");
            return;
        }
        Member member = call.state.byTel(call.param("Tel", "").trim());
        if (member == null || !member.password.equals(call.param("Password"))) {
            call.fail("手机号或密码错误");
            return;
        }
        call.evc(true, Call.obj("Token", call.state.login(member), "MemberOID", member.oid,
                "MemberName", member.niName), "登录成功");
    }

    /** Tel, VerifyCode, EnCode: an SMS code for the phone of a new registration. */
    static void registerCode(Call call) throws Exception {
        String tel = call.param("Tel", "").trim();
        if (!isPhone(tel)) {
            call.fail("请输入正确的手机号");
        } else if (!captchaOk(call)) {
            call.fail("图形验证码错误，请点击图片刷新后重试");
        } else {
            call.state.sendSms(tel);
            call.evc(true, null, "验证码已发送");
        }
    }

    /**
     * Tel, Name, VerifyCode, EnCode: an SMS code for a password reset. Name is the account (its login
     * phone, as ForgetPasswordForTel's UserName), Tel the phone the code goes to: they must be the same member.
     */
    static void forgetPasswordCode(Call call) throws Exception {
        String tel = call.param("Tel", "").trim();
        if (!isPhone(tel)) {
            call.fail("请输入正确的手机号");
            return;
        }
        if (!captchaOk(call)) {
            call.fail("图形验证码错误，请点击图片刷新后重试");
            return;
        }
        Member member = call.state.byTel(tel);
        if (member == null) {
            call.fail("该手机号未注册");
            return;
        }
        String name = call.param("Name", "").trim();
        if (!name.isEmpty() && call.state.byTel(name) != member) {
            call.fail("账号与手机号不匹配");
            return;
        }
        call.state.sendSms(tel);
        call.evc(true, null, "验证码已发送");
    }

    /** City → {RecommendCode}: the referral code new members get by default (the first seed member's). */
    static void cityRecommendCode(Call call) throws Exception {
        if (call.state.members.isEmpty()) {
            call.fail("暂无推荐码");
            return;
        }
        call.evc(Call.obj("RecommendCode", call.state.members.get(0).referrCode));
    }

    /**
     * Tel, VerifyCode (captcha text, no EnCode comes with it), MsgCode, Password, ConfirmPassword,
     * SecondPassword, ConfirmSecondPassword, RecommendCode (optional): stores the new member.
     */
    static void regedit(Call call) throws Exception {
        String tel = call.param("Tel", "").trim();
        String password = call.param("Password", "");
        String secPassword = call.param("SecondPassword", "");
        String recommend = call.param("RecommendCode", "").trim();
        Member recommender = recommend.isEmpty() ? null : call.state.byReferrCode(recommend);
        if (!isPhone(tel)) {
            call.fail("请输入正确的手机号");
        } else if (password.isEmpty() || !password.equals(call.param("ConfirmPassword"))) {
            call.fail("两次输入的登录密码不一致");
        } else if (secPassword.isEmpty() || !secPassword.equals(call.param("ConfirmSecondPassword"))) {
            call.fail("两次输入的交易密码不一致");
        } else if (call.state.byTel(tel) != null) {
            call.fail("该手机号已注册");
        } else if (!recommend.isEmpty() && recommender == null) {
            call.fail("邀请码不存在");
        } else if (!call.state.checkSms(tel, call.param("MsgCode", "").trim())) {
            call.fail("短信验证码错误");
        } else {
            Member member = new Member();
            member.tel = tel;
            member.password = password;
            member.secPassword = secPassword;
            member.recommender = recommender == null ? null : recommender.oid;
            call.state.add(member);
            member.headIcon = "http://203.0.113.10/files/head/" + member.uid + ".png";
            call.evc(true, null, "注册成功");
        }
    }

    /**
     * UserName (the account: its login phone), IdentifyingCode (the SMS code sent to that member's
     * phone), NewPassword, ConNewPassword: sets the login password.
     */
    static void forgetPasswordForTel(Call call) throws Exception {
        Member member = call.state.byTel(call.param("UserName", "").trim());
        String password = call.param("NewPassword", "");
        if (member == null) {
            call.fail("账号不存在");
        } else if (password.isEmpty() || !password.equals(call.param("ConNewPassword"))) {
            call.fail("两次输入的密码不一致");
        } else if (!call.state.checkSms(member.tel, call.param("IdentifyingCode", "").trim())) {
            call.fail("短信验证码错误");
        } else {
            member.password = password;
            call.evc(true, null, "密码修改成功，请重新登录");
        }
    }
}
