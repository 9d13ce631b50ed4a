/*
 * Holds the app's fixed endpoint addresses, three values read from SpUtil when the class loads,
 * and drawing defaults such as arc width, angles and wave height. Each endpoint is a string built
 * by joining one of the base addresses below with a path. The SpUtil-backed fields are static and
 * non-final, so they are filled once, on first use of the class. Any later change has to be
 * assigned to them explicitly. The class defines no methods; everything is a static field.
 */
package com.lordelia.tlhongdou.manager;

import com.lordelia.common.utils.SpUtil;

public class Constants {



    /**
     * A standalone string that is not joined to any base address in this class.
     */
    public static final String BASE_APPRQ ="1";


    /*服务器地址*/
    public static final String BASE_WEB = "http://203.0.113.10/PluginView/Qt/phone/1/";//H5服务器地址
    /**
     * Ends with a slash, so paths joined to it, such as "message/talk", carry no leading slash.
     */
    public static final String BASE_SERVER = "http://203.0.113.20/api/";//(原服务器地址)
    /**
     * Has no trailing slash, so every path joined to it begins with "/". Mixing the two styles
     * gives a doubled or missing slash in the final URL.
     */
    public static final String BASE_SERVER2 = "http://203.0.113.10/QT";//(后台服务器地址)
    /**
     * Ends with a slash, so a relative file path appended to it must not begin with one.
     */
    public static final String BASE_FILE = "http://203.0.113.10/";//提供访问图片
    /**
     * The bases are static final Strings initialized from literals, so this and the other joined
     * endpoints are compile-time constants. Java copies them into the classes that read them, so
     * changing a base means those classes must be recompiled too, not just this one.
     */
    public static final String BUYINVEST = BASE_SERVER2 + "/InvestF/BuyInvest";  //购买任务

    /**
     * Read from SpUtil once, when Constants is first initialized. Because the field is not final,
     * code that stores a new token must also assign it here, or readers keep seeing the old value.
     */
    public static String TOKEN = SpUtil.getInstance().getStringValue("token");

    public static final String COMMENT_LIST = BASE_SERVER + "message/talk"; //消息--评论
    public static final String ZAN_LIST = BASE_SERVER + "message/like"; //消息--赞
    public static final String USERFOCUSANDUNFOCUS = BASE_SERVER + "user/SetAttent"; //用户关注/取消关注
    public static final String USERFRIENDS = BASE_SERVER + "user/getFriendsList"; //用户互相关注的列表
    public static final String USERFOLLOWLIST = BASE_SERVER + "user/getFollowsList"; //用户关注的列表
    public static final String USERFANLIST = BASE_SERVER + "user/getFansList"; //用户粉丝列表
    /**
     * Paths on BASE_SERVER2 use segments like "/DefaultF/Login", while paths on BASE_SERVER are
     * lowercase names without a leading slash. A new endpoint must be joined to the same base as
     * its siblings.
     */
    public static final String LOGIN_USER = BASE_SERVER2 + "/DefaultF/Login"; //登录
    public static final String REGISTER_USER = BASE_SERVER2+ "/DefaultF/RegeditSumbit"; //注册
    public static final String FINDPSD = BASE_SERVER2+ "/DefaultF/ForgetPasswordForTel"; //找回密码
    public static final String FINDPSDCODE = BASE_SERVER2+ "/DefaultF/ForgetPasswordCode"; //忘记密码获取验证码接口
    public static final String VERIFIEDCONFIRM = BASE_SERVER2+ "/MemberF/VerifiedConfirm"; //实名认证确认同意
    /**
     * Resolves to the same address as SUBMITRECHARGE below. The two are separate constants, so
     * editing the path in one leaves the other unchanged.
     */
    public static final String RechargeOnlineSubmit = BASE_SERVER2+ "/FinanceF/RechargeOnlineSubmit"; //提交充值
    public static final String GetBillFlowList = BASE_SERVER2+ "/FinanceF/GetBillflowList"; //资金明细
    public static final String UPDATE_NICK_NAME = BASE_SERVER2 + "/MemberF/SaveNiName"; //修改昵称
    public static final String UPDATE_VERSION = BASE_SERVER2 + "/common/GetAndroidUrl"; //版本的更新
    public static final String SEARCH = BASE_SERVER + "user/search"; //搜索用户或者视频
    public static final String USERINFO = BASE_SERVER2 + "/MemberF/MemberView"; //个人中心-信息
    public static final String LOGINOUT = BASE_SERVER2 + "/MemberF/Loginout"; // 个人中心-退出登录
    public static final String REAL_AUTHENTICATION = BASE_SERVER2 + "/MemberF/VerifiedSubmit"; //实名认证
    public static final String UPLOADIMG = BASE_SERVER2 + "/common/uploadimg"; //上传图片
    public static final String EDITPSDCODE = BASE_SERVER2 + "/MemberF/SendEditPwdCode"; //发送登录密码验证码
    public static final String EDITSAVECODE = BASE_SERVER2 + "/MemberF/SendEditSecPwdCode"; //发送安全密码验证码
    public static final String UPDATELOGINPSD = BASE_SERVER2 + "/MemberF/EditMemberLoginPwd"; //修改登录密码
    public static final String UPDATESAVEPSD = BASE_SERVER2 + "/MemberF/EditMemberSecondPwd"; //修改安全密码
    public static final String SCROLLSTORE = BASE_SERVER2 + "/InvestF/GetsysInvestList"; //轮播图/小店列表
    public static final String GET_COLLECT_VIDEO = BASE_SERVER + "user/getHomeLikeVideos"; // 作品-收藏
    public static final String GET_ATTENTION_VIDEO_LIST = BASE_SERVER + "video/getAttentionVideo"; //视频列表--点击我的关注
    public static final String GET_RECOMMEND_VIDEO_LIST = BASE_SERVER + "video/getVideoList"; // 视频列表--点击推荐或者看频道
    public static final String GET_USERCENTER_VIDEO = BASE_SERVER + "user/getMyVideo"; //用户中心用户视频
    public static final String GET_RELEASE_VIDEO = BASE_SERVER + "user/getHomeMyVideo"; // 用户中心-作品-点击发布时的接口
    public static final String SENDCOMMENT = BASE_SERVER + "video/SetComment"; // 发送评论
    /**
     * Same address as RechargeOnlineSubmit above; it must be kept in step by hand if either path
     * changes.
     */
    public static final String SUBMITRECHARGE = BASE_SERVER2 + "/FinanceF/RechargeOnlineSubmit";//充值接口
    public static final String GetRecharge = BASE_SERVER2 + "/FinanceF/GetRechargeOnlineConfig";//获取充值接口
    public static final String GetRechargeOnlineConfig2 = BASE_SERVER2 + "/FinanceF/GetRechargeOnlineConfig2";//获取充值接口2
    public static final String GET_USER_TASK = BASE_SERVER2 + "/InvestF/GetTask";//获取上部分视频
    public static final String GET_VIDEO_MSG = BASE_SERVER + "video/getComments";
    public static final String ADDLIKE = BASE_SERVER + "video/addLike";
    public static final String SET_USER_TASK = BASE_SERVER2 + "/InvestF/BrowseVideo";
    public static final String DELETE_VIDEO = BASE_SERVER + "video/del";
    public static final String USER_STAT = BASE_SERVER + "user/stat"; //用户相关数据
    public static final String NOTIFICATION_LIST = BASE_SERVER2 + "/NoticeF/GetNewsList";//通知列表
    /**
     * PARTNER, GETABOUTHD and GETNOTICEDETAIL all resolve to the same "/NoticeF/GetNewsDetail"
     * address, so the constants themselves do not tell these requests apart.
     */
    public static final String PARTNER = BASE_SERVER2 + "/NoticeF/GetNewsDetail";//合作伙伴
    public static final String UPDATESIGN = BASE_SERVER2 + "/MemberF/SaveSignature";//修改签名
    public static final String UPDATEHEAD = BASE_SERVER2 + "/MemberF/SaveHeadIcon";//修改头像
    public static final String GetCityRecommendCode = BASE_SERVER2 + "/DefaultF/GetCityRecommendCode";//微信分享验证接口
    public static final String EDITBANK = BASE_SERVER2 + "/MemberF/EditBank";//收款银行卡 支付宝
    public static final String EDITALI = BASE_SERVER2 + "/MemberF/EditAlipay";//收款支付宝
    public static final String TEAMINFO = BASE_SERVER2 + "/MemberF/MyTeamInfo";//团队信息
    public static final String GETPHONECODE = BASE_SERVER2 + "/DefaultF/RegisterCode";//注册验证码
    public static final String QRCODE = BASE_SERVER2 + "/MemberF/GetReferralLink";//获取二维码
    public static final String GETUSERHEAD = BASE_SERVER2 + "/MemberF/GetHeadIcon";//获取用户头像
    public static final String SERVICE = BASE_SERVER2 + "/DefaultF/GetKF";//客服连接
    public static final String GETBANKLIST = BASE_SERVER2 + "/common/GetBankList";//获取银行列表
    public static final String GETBANKINFO = BASE_SERVER2 + "/MemberF/EditMemberView";//获取用户的支付宝银行信息
    public static final String TASKLIST = BASE_SERVER2 + "/InvestF/GetMyInvestRecordList";//用户任务列表
    public static final String GETABOUTHD = BASE_SERVER2 + "/NoticeF/GetNewsDetail";//关于我们和免责声明公告
    public static final String GETTASK = BASE_SERVER2 + "/InvestF/GetTaskH5";//任务H5页面
    public static final String GETNOTICEDETAIL = BASE_SERVER2 + "/NoticeF/GetNewsDetail";//查看公告详情
    public static final String MYTEAMLIST = BASE_SERVER2 + "/MemberF/MyNewsTeamList";//团队列表
    public static final String GETPAYNUM = BASE_SERVER2 + "/MemberF/GetVerifiedPay";//获取实名收款
    /**
     * Built as BASE_SERVER + "gift", so GIVEREWARD below is this same address with "/give" added.
     */
    public static final String GETGIFT = BASE_SERVER + "gift";//获取礼物列表
    public static final String GIVEREWARD = BASE_SERVER + "gift/give";// 赠送礼物

    public static final String GETCODE = BASE_SERVER2 + "/common/GetValidateCode";//验证码





    //用户信息
    public static String USERID = SpUtil.getInstance().getStringValue("MemberOID");//用户id
    /**
     * Like TOKEN, USERID and USERPNAME are copies of the stored "MemberOID" and "MemberName"
     * values taken at class initialization. After the stored values change, these stay stale until
     * they are reassigned.
     */
    public static String USERPNAME = SpUtil.getInstance().getStringValue("MemberName");//用户昵称
    //过渡动画时间
    public static final int DEFAULT_ANIM_TIME = 1000;
    //弧线宽度
    public static final int DEFAULT_ARC_WIDTH = 15;
    //数值字体大小
    public static final int DEFAULT_VALUE_SIZE = 15;
    //单位字体大小
    public static final int DEFAULT_UNIT_SIZE = 30;
    //提示字体大小
    public static final int DEFAULT_HINT_SIZE = 15;
    //起始角度
    public static final int DEFAULT_START_ANGLE = 270;
    //滑动角度
    public static final int DEFAULT_SWEEP_ANGLE = 360;
    //波浪高度
    public static final int DEFAULT_WAVE_HEIGHT = 40;
    //默认显示大小
    public static final int DEFAULT_SIZE = 150;
    //默认显示值
    public static final int DEFAULT_VALUE = 50;
    //默认显示最大值
    public static final int DEFAULT_MAX_VALUE = 100;
    //是否笔锋
    public final static boolean ANTI_ALIAS = true;
}
