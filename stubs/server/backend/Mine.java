/*
 * Handles the Mine tab for the authenticated caller and changes its Member in place. uploadImg
 * keeps only letters, digits, dots, underscores and hyphens of the file name, falls back to
 * image.png, and keys the stored file by uid and the current file count plus one. saveHeadIcon
 * stores whatever url it is given.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

/** The Mine tab's own calls: counts, log out, nick name, signature, head icon and the image upload. */
final class Mine {

    static final int NICK_MAX = 8;

    static void register(Backend backend) {
        backend.route("/api/user/stat", Mine::stat);
        backend.route("/QT/MemberF/Loginout", Mine::loginout);
        backend.route("/QT/MemberF/SaveNiName", Mine::saveNiName);
        backend.route("/QT/MemberF/SaveSignature", Mine::saveSignature);
        backend.route("/QT/common/uploadimg", Mine::uploadImg);
        backend.route("/QT/MemberF/SaveHeadIcon", Mine::saveHeadIcon);
    }

    /** The caller's fans, follows and friends counts, as the one item of info. */
    static void stat(Call call) throws Exception {
        Member me = call.auth();
        if (me != null) {
            List<Object> info = new ArrayList<>();
            info.add(Social.stat(call.state, me));
            call.lzy(info);
        }
    }

    /** Ends every session of the caller. */
    static void loginout(Call call) throws Exception {
        Member me = call.auth();
        if (me != null) {
            call.state.logout(me);
            call.evc(true, null, "退出成功");
        }
    }

    /** NiName: 1 to 8 characters. */
    static void saveNiName(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        String name = call.param("NiName", "").trim();
        if (name.isEmpty()) {
            call.fail("昵称不能为空");
        } else if (name.codePointCount(0, name.length()) > NICK_MAX) {
            call.fail("昵称最多" + NICK_MAX + "个字");
        } else {
            me.niName = name;
            call.evc(true, null, "修改成功");
        }
    }

    static void saveSignature(Call call) throws Exception {
        Member me = call.auth();
        if (me != null) {
            me.signature = call.param("Signature", "");
            call.evc(true, null, "修改成功");
        }
    }

    /** Stores the first file part under /files/upload/ and answers its absolute url. */
    static void uploadImg(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        if (call.files.isEmpty() || call.files.get(0).data.length == 0) {
            call.fail("请选择图片");
            return;
        }
        Call.Part part = call.files.get(0);
        String name = part.fileName == null ? "" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "");
        String path = Files.PREFIX + "upload/" + me.uid + "_" + (call.state.files.size() + 1) + "_" + (name.isEmpty() ? "image.png" : name);
        State.StoredFile file = new State.StoredFile();
        file.type = part.contentType.split(";")[0].trim();
        file.data = part.data;
        call.state.files.put(path, file);
        call.evc(true, Call.obj("url", call.base() + path), "上传成功");
    }

    /** HeadIcon: the url of an uploaded image. */
    static void saveHeadIcon(Call call) throws Exception {
        Member me = call.auth();
        if (me == null) {
            return;
        }
        String url = call.param("HeadIcon", "");
        if (url.isEmpty()) {
            call.fail("请先上传头像");
        } else {
            me.headIcon = url;
            call.evc(true, null, "头像保存成功");
        }
    }
}
