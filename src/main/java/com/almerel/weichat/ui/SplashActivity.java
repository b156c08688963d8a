/*
 * Gates app start-up behind a one-time user agreement, loads the server configuration, and then
 * routes the user to login, login history or the main screen. On first launch the agreement dialog
 * must be accepted before anything else happens; later launches skip straight to the area lookup.
 * The area is read from preferences or fetched once from a geolocation service, then the remote
 * config request runs, and every success or failure path ends in applyConfig. applyConfig sets
 * configReady and, unless the installed version is disabled, calls proceedIfReady, which navigates
 * only once that flag is set.
 */
package com.almerel.weichat.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evmevio.weichat.ApiConfig;
import com.evmevio.weichat.AppLog;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.ConfigBean;
import com.almerel.weichat.bean.ConfigbeiBean;
import com.almerel.weichat.helper.LoginDataCleaner;
import com.almerel.weichat.ui.account.LoginHistoryActivity;
import com.almerel.weichat.util.HttpUtil;
import com.almerel.weichat.util.VersionUtil;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.db.InternationalizationHelper;
import com.pelveno.lqz.helper.DialogHelper;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.account.LoginActivity;
import com.pelveno.lqz.ui.account.RegisterActivity;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.util.PreferenceUtils;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Splash entry point that runs the agreement, area, config and routing steps; most of its work
 * finishes in asynchronous HTTP callbacks, so navigation can happen well after onCreate returns.
 */
public class SplashActivity extends BaseActivity {
    
    /**
     * Same value that onActivityResult compares against; the method's parameter of the same name
     * shadows this field.
     */
    private static final int requestCode = 0;
    /**
     * Area string in the form "country,region,city", taken from the "cluster_area" preference or
     * built by fetchGeoArea; it stays null when neither source yields a value.
     */
    String clusterArea;
    /**
     * Maps a permission to its explanation string resource; the constructor fills in camera,
     * audio, phone state and storage, and applyConfig adds the two location permissions only when
     * the location server is not disabled.
     */
    private final Map<String, Integer> permissionTips = new HashMap<>();
    private LinearLayout selectLayout;
    private Button loginButton;
    private Button registerButton;
    /**
     * Copied from the "isFirstIn" preference in onCreate; true means the agreement has never been
     * accepted.
     */
    private boolean firstLaunch = false;
    /**
     * Becomes true only in applyConfig and is never reset, so proceedIfReady cannot navigate
     * before some configuration has been applied.
     */
    private boolean configReady = false;
    /**
     * Agreement and privacy text shown in the first-launch dialog; it is set as spannable text so
     * that the link movement method can react to clickable spans.
     */
    private String agreementText = "1．释义\n" +
            "本协议仅适用于的示例企业的“示例应用”APP产品或服务。\n" +
            "本服务协议是用户与“示例应用”（http://www.demo-app.example/web/）之间的法律协议（包括但不仅限于所订立的相关权利义务规 范）。 用户指愿意接受本协议，注册成为“示例应用”用户和使用“示例应用”提供的网络服务的个人。 本协议描述“示例应用”用户提供网络服务的详细条款。因此，请于注册成为“示例应用”用户前，确实、详细地阅读本服务协议的所有内容。当用户点选“完成注册”按钮 或使用任何“示例应用”所提供的网络服务即视为同意并接受本服务协议的所有规范并愿受其约束。 用户应当明确：无论事实上是否在注册前认真阅读，只要用户点击“完成注册”按钮并按照相关注册程序成功注册，用户的行为就已表示用户无条件接受了本协议及 本公司所公布的各项管理规定，并愿意受其约束。如果发生纠纷，用户不得以未仔细阅读为由实行抗辩。 本协议之规定可能随时会更改，修改本用户协议时，“示例应用”将于相关页面公告修改的事实，而不另行对用户进行个别通知，敬请定期查询。如用户不同意本服务协 议及/或随时对其的修改，用户可以主动取消“示例应用”提供的服务，用户如果仍继续使用“示例应用”提供的服务即构成用户同意“示例应用”对本协议所做的所有更新内 容。由于用户在用户协议变更后因未熟悉公告规定而引起的损失, “示例应用”将不会承担任何责任。\n\n" +
            "2.我们如何收集和使用您的个人信息情况\n\n " +
            "为了保障软件与服务的安全运行，我们会收集您的ip、mac地址、IMEI、手机唯一序列号、操作系统版本号、手机型号、手机厂商、app的版本信息。请您理解，为了用于app中网络的切换、即时通讯消息的终端发送，我们将读取频次控制在合理范围内。\n" +
            "2.1  获取手机号。我们会在忘记密码和修改密码时获取您的手机号，以便进行发送验证码等操作，保证忘记密码和修改密码功能的使用\n" +
            "2.2  手机用户列表。当我们在app中跳转第三方软件时，需要读取软件安装列表。\n" +
            "当您选择使用扫码添加好友时，我们可能会向您请求摄像头权限，摄像头权限是敏感权限，拒绝提供仅会使您无法通过扫码添加好友，不影响其他功能使用。\n" +
            "2.3   定位功能。当我们跟好友聊天时，发送位置可能需要请求位置权限，拒绝提供将影响改功能使用。\n" +
            "2.4   电话以及通讯录权限。当app中提供值班信息时，有可能读取您的电话以及通讯录权限，以便能正常使用拨打电话功能。\n" +
            "2.5   读取文件、照片的权限。当我们与好友聊天，需要发送文件或者图片时，需请求读取文件照片的权限，关闭将无法读取本设备中的文件以及照片。\n\n" +
            "3.第三方SDK集成情况\n" +
            "以下SDK手机的个人信息类型由所属机构提供，如有不符，请您尽快与我公司取得联系，及时修正。\n\n\n" +
            "3.1 SDK名称：极光推送\n" +
            " 所属机构名称：深圳市和讯华谷信息技术有限公司\n" +
            " SDK用途、功能：推送功能\n" +
            " 收集的个人信息类型：设备信息、位置信息、网络信息\n\n\n" +
            "3.2 SDK名称：华为推送\n" +
            " 所属机构名称：华为技术有限公司\n" +
            " SDK用途、功能：推送功能\n" +
            " 收集的个人信息类型：应用id、应用包名、服务器公网IP地址、应用Token、HMS Core openid\n\n\n" +
            "3.3 SDK名称：小米推送\n" +
            " 所属机构名称：小米科技有限责任公司\n" +
            " SDK用途、功能：推送功能\n" +
            " 收集的个人信息类型：登录账号、设备信息、应用信息、网络相关信息、系统语言信息、消息发送信息\n\n\n" +
            "3.4 SDK名称：微信\n" +
            " 所属机构名称：深圳市腾讯计算机系统有限公司\n" +
            " SDK用途、功能：支付功能\n" +
            " 收集的个人信息类型：无\n\n\n" +
            "3.5 SDK名称：腾讯bugly\n" +
            " 所属机构名称：深圳市腾讯计算机系统有限公司\n" +
            " SDK用途、功能：云平台、企业协助、辅助运营\n" +
            " 收集的个人信息类型：手机样式、WIFI信息、sd卡容量、Android id、手机制造商、第三方开发者自定义日志、Logcat日志以及APP崩溃堆栈信息、联网信息、系统名称、系统版本、cookie\n\n\n" +
            "3.6 SDK名称：百度定位地图\n" +
            " 所属机构名称：北京百度在线网络技术有限公司\n" +
            " SDK用途、功能：地图定位使用\n" +
            " 收集的个人信息类型：\n" +
            " 访问WIFI状态：获取连接WIFI信息，返回百度服务端作为辅助定位依据，再返回给开发者更精准的位置信息、网络定位 获取位置：以便给开发者返回不需要最终用户手动输入自身地理坐标就可获得的最终用户的位置信息。\n\n" +
            "4．权利声明\n" +
            "“示例应用”所提供的服务与服务有关的全部信息、资料、文字、软件、程序、声音、图片、视频、图表（包括相关的软件）的著作权、商标、 商业秘密、其他知识产权、所有权或其他权利，均为“示例应用”美术作品形象权利人所有，受中华人民共和国相关法律及中华人民共和国加入的国际协定和国际条 约保护，除非事先获得“示例应用”或其权利人的合法授权，任何人不得对任何该信息、资料、文字、软件、程序、声音、图片、视频、图表进行修改、拷贝、散布、传 送、展示、执行、复制、发行、授权、制作衍生著作、移转或销售。任何自然人，如未遵守上述声明，并损害了“示例应用”的权益，“示例应用”有权利以侵权的名义进行 法律维权。“示例应用”有权使用“示例应用”用户使用制作器自行制作或上传的“示例应用”作品并进行商业用途，但应在使用时标明上传者的用户名，并施行一定的补助行 为。\n\n" +
            "5．帐号和密码\n" +
            "用户申请注册成功后，“示例应用”将分配给用户“示例应用”的帐号。用户了解帐号一旦设定，就不可再为变更；而密码则可以在登录“示例应用”的 网页后进行变更。 为维护自身权益，用户不应将帐号及密码泄漏或提供第三人知悉或出借或转让与他人使用，如因用户自身过错或过失而导致帐号或密码泄漏而给用户自身造成损失， 用户应自行承担责任。“示例应用”员工不会以任何方式询问用户的密码，所以用户不得对任何人泄漏用户的密 码，不要多人共享同一个帐号，不安装非法或来路不明的程序。如果用户遗失了密码，“示例应用”不承担任何后果。\n\n" +
            "6．用户的权利\n" +
            "用户可以根据本协议以及“示例应用”不时更新和公布的其他规则使用“示例应用”提供的服务。 在本发表作品的用户拥有在“示例应用”及其衍生物、出版物上的署名权，即在该上的注册名称。 用户有权在使用“示例应用”提供的服务的期间，监督“示例应用”及“示例应用”的工作人员是否按照“示例应用”所公布的标准向用户提供服务，也可以随时向“示例应用”提出与“示例应用”的服务有关意见和建议。 如果用户不同意本协议或对“示例应用”后来更新的协议有异议，或对“示例应用”所提供服务不满意，用户可以选择停止使用“示例应用”的服务。如果用户选择停止使用“示例应用”的服务，则“示例应用”即不再对用户承担任何义务和责任。\n\n" +
            "7．用户的义务\n" +
            "用户需自行配备注册和使用网络所需的各项计算机及网络设备，并自行负担上网所需的各项费用。 “示例应用”向用户提供的网络服务本身属于商业行为，用户需要支付相应的费用。 用户有义务妥善保管使用“示例应用”的帐号及密码，在以正确的用户帐号和密码登录的情况下，使用该账户的人即被视为用户本人，其所做出的任何行为也将视为用户 的行为，用户应当为此帐号及密码登入系统后所开始的一连串行为或活动负责。 用户在使用“示例应用”网络服务过程中，必须遵循以下原则：\n\n\n7.1 遵守中华人民共和国有关的法律和法规；\n" +
            "7.2 不得为任何非法目的而使用网络服务系统；\n" +
            "7.3 遵守所有与网络服务有关的网络协议、规定和程序；\n" +
            "7.4 不会以任何可能损害、攻击、使服务器过度负荷或其他可能破坏“示例应用”所提供的服务；\n" +
            "7.5 不得利用“示例应用”网络服务系统进行任何可能对互联网的正常运转造成不利影响或可能干扰他人以正常方式使用“示例应用”所提供的服务的方式使用“示例应用”的服务的行为；\n" +
            "7.6 不得利用“示例应用”网络服务系统传输任何骚扰性的、中伤他人的、辱骂性的、恐吓性的、庸俗淫秽的或其他任何非法的信息资料；\n" +
            "7.7 不得利用“示例应用”网络服务系统进行其他不利于“示例应用”的行为；\n" +
            "7.8 就“示例应用”及合作商业伙伴的服务、产品、业务咨询应采取相应机构提供的沟通渠道，不得在公众场合发布有关“示例应用”及相关服务的负面宣传；\n" +
            "7.9 如发现任何非法使用用户帐号或帐号出现安全漏洞的情况，应立即通告“示例应用”。\n" +
            "7.10 “示例应用”不允许以任何形式提交，浏览，分享带有色情内容的帖子或者文字图片。\n" +
            "7.11 “示例应用”的内容审核人员和管理人员将有权利在不通知用户的前提下删除用户提交的作品，如果内容审核人员和管理人员认定该作品有色情倾向。\n" +
            "7.12 “示例应用”的内容审核人员和管理人员将会在24小时内处理任何用户提交的举报信息并对被举报内容进行审查甚至删除。\n" +
            "8．取消帐号\n" +
            "任何用户有如下任意一种或多种行为而导致其帐号被取消，“示例应用”不承担任何责任：\n\n\n" +
            "8.1 有违反本服务协议的行为；\n" +
            "8.2 滥用所享受的权利；\n" +
            "8.3 提供虚假注册信息；\n" +
            "8.4 通过不正当手段使用“示例应用”网站网络服务；\n" +
            "8.5 有损“示例应用”网站及其权利人、关系企业或合作对象的权益和其他用户合法权益的行为；\n" +
            "8.6 违反中国的法律、法规；\n" +
            "8.7 违背社会风俗和社会道德的行为；\n" +
            "8.8 其他违反“示例应用”网站相关规定的行为。\n" +
            "9．服务中断\n" +
            "发生下列情形之一时，即使未经通知，“示例应用”网站有权中断所提供的网络服务，并不需要向用户承担任何责任：\n\n\n" +
            "9.1 定期或不定期地对“示例应用”网站的网络设备进行必要的保养及施工；\n" +
            "9.2 因“示例应用”网站、“示例应用”网站的合作方或电信网络系统软硬件设备的故障、失灵或人为操作的疏失；\n" +
            "9.3 他人侵入“示例应用”网站的网络，篡改、删改或伪造、编造网站数据；\n" +
            "9.4 不可抗力原因；\n" +
            "9.5 由于相关机构基于法律或法定程序的要求；\n" +
            "9.6 其他基于法律或国家政策的规定。\n" +
            "10．终止服务\n" +
            "用户或“示例应用”可随时根据实际情况终止服务，“示例应用”不需对任何用户或第三人负责而随时终止服务。\n\n" +
            "11．隐私保护\n" +
            "保护用户（特别是未成年人）的隐私是“示例应用”的一项基本政策，因此，若父母（监护人）希望未成年人（尤其是十岁以下子女）得以使用 本服务，必须以父母（监护人）名义申请注册，在接受本服务时，应以法定监护人身份加以判断本服务是否符合于未成年人。 “示例应用”将采取商业上合理的方式以保护用户的个人资料的安全。“示例应用”将使用通常可以获得的安全技术和程序来保护用户的个人资料不被未经授权的访问、使用 或泄漏。对于非因“示例应用”的过错而造成用户帐号的丢失或用户个人资料的泄密，“示例应用”将不会承担任何责任。 “示例应用”承诺在未获得用户的许可前，不会公开用户注册资料中的真实姓名、身份证号码、家庭住址、通讯地址、邮政编码、电子邮箱、密码、密码保护提示问题及 答案等。但如果出现下列情况将不在此承诺范围内：\n\n\n" +
            "11.1 用户允许“示例应用”披露这些个人资料；\n" +
            "11.2 为维护社会公众的利益而披露的。\n" +
            "11.3 有关法律法规或行政规章要求“示例应用”披露用户的个人资料；\n" +
            "11.4 司法机关或行政机关基于法定程序要求“示例应用”披露用户的个人资料；\n" +
            "11.5 为维护“示例应用”或“示例应用”关联公司的合法权益而向有关机关披露的；\n" +
            "11.6 为保护“示例应用”的知识产权和其他财产权益，需要披露用户的个人资料；\n" +
            "11.7 在紧急情况下为保护其他用户和社会大众的人身安全，需要披露用户的个人资料；\n" +
            "11.8 本公司合理怀疑有危害国家安全事情发生时，本公司主动将相关资料供公安机关调查处理；\n" +
            "11.9 “示例应用”完全尊重并保护所有用户在“示例应用”提供的网络服务中提交和产生的任何个人信息。除本条款另有说明外，在未事先得到用户同意的情况下，“示例应用”保证不会有意将涉及用户个人隐私的内容透露给任何第三方。\n" +
            "“示例应用”可能会与第三方合作向用户提供相关的网络服务，在此情况下，如该第三方同意承担与“示例应用”同等的保护用户隐私的责任，则“示例应用”可将用户的个人信 息等提供给该第三方。 在不透露用户个人隐私资料的前提下，“示例应用”有权对整个用户数据库进行技术分析并对已进行分析、整理后的用户数据库进行商业上的利用（包括但不限于公布、 分析或以其它方式使用用户访问量、访问时段、用户偏好等用户数据信息）。 尽管“示例应用”对用户的隐私权保护做了极大的努力，但是仍然不能保证现有的安全技术措施使用户的技术信息等不受任何形式的损失。故用户在此同意并确认，任何 由于计算机系统问题、黑客攻击、计算机病毒侵入或发作、因政府管制而造成的暂时性关闭等影响网络正常浏览的不可抗力而造成的用户个人信息泄露、丢失、被盗 用或被篡改等，“示例应用”均无需承担责任。\n" +
            "12．违约责任\n" +
            "用户同意保障和维护“示例应用”及其他用户的利益，如因用户违反有关法律、法规或本协议项下的任何条款而给“示例应用”或任何其他第三人造 成损失，用户同意承担由此造成的损害赔偿责任。 用户同意补偿“示例应用”的母公司、子公司、关系企业、受雇人、及一切相关人员，因用户违反相关法律法规或本用户协议所产生之一切损害及责任。\n\n" +
            "13．免责声明\n" +
            "在适用法律允许的最大范围内，“示例应用”明确表示不提供任何其他类型的保证，不论是明示的或默示的，包括但不限于适销性、适用性、可 靠性、准确性、完整性、无病毒以及无错误的任何默示保证和责任。 另外，在适用法律允许的最大范围内，“示例应用”并不担保“示例应用”所提供的服务一定能满足用户的要求，也不担保提供的服务不会被中断，并且对服务的及时性，安 全性，出错发生，以及信息是否能准确，及时，顺利的传送均不作任何担保。 在适用法律允许的最大范围内，“示例应用”不就用户使用“示例应用”的服务引起的，或在任何方面与“示例应用”的服务有关的任何意外的、非直接的、特殊的、或间接的 损害或请求（包括但不限于因人身伤害、因隐私泄漏、因未能履行包括诚信或合理谨慎在内的任何责任、因过失和因任何其他金钱上的损失或其他损失而造成的损害 赔偿）承担任何责任。 用户若反对任何服务协议的条款或对后来的协议的修改有异议，或对“示例应用”的服务不满，用户只有以下的追索权：\n\n\n" +
            "13.1 不再使用“示例应用”服务；\n" +
            "13.2 请求“示例应用”注销用户的“示例应用”帐号；\n" +
            "13.3 通告“示例应用”停止该用户接受“示例应用”网络服务的资格。\n" +
            "14. 法律管辖\n" +
            "本产品及服务相关规范的解释及适用，以及用户因使用本产品及服务而与“示例应用”之间所产生的权利义务关系，应适用中华人民共和国法律 （不含涉外民事法律适用法或其他类似法规）。因此所产生的争议，均应以“示例应用”运营所在地法院为第一审管辖法院。此外，如果本协议的任何内容与法律相抵 触，应以法律规定为准，同时“示例应用”将重新解释或修改相关的条款，而本协议的其他部分将保持对用户的法律效力。\n\n" +
            "15．送达和通知\n" +
            "本协议项下所有的通知均可通过重要页面公告、电子邮件或常规的信件传送等方式进行；该等通知于发送之日视为已送达收件人。\n\n" +
            "16．其他规定\n" +
            "本协议构成双方对本协议之约定事项及其他有关事宜的完整协议，除本协议规定的之外，未赋予本协议各方任何其他权利。 如本协议中的任何条款无论因何种原因完全或部分无效或不具有执行力，本协议的其余条款仍应有效并且对协议各方有约束力。 本服务条款执行过程中所产生的任何问题本网站和用户都将友好协商解决。 本协议中的标题仅为方便而设，不具法律或契约效果。 对用户协议的解释、修改及更新权均属于“示例应用”最终所有。";
    
    /**
     * Runs before onCreate, so the no-login flag and the base permission tips are already in place
     * when the lifecycle starts; both storage permissions share one tip resource.
     */
    public SplashActivity() {
        noLoginRequired();
        permissionTips.put(Manifest.permission.CAMERA, R.string.permission_photo);
        permissionTips.put(Manifest.permission.RECORD_AUDIO, R.string.permission_microphone);
        permissionTips.put(Manifest.permission.READ_PHONE_STATE, R.string.permission_phone_status);
        permissionTips.put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.permission_storage);
        permissionTips.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_storage);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果Intent包含了此FLAG_ACTIVITY_BROUGHT_TO_FRONT标识，
        // 说明已经有此程序实例在运行，则无需开启新的实例，直接finish()屏保即可。
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning right after finish keeps the duplicate instance from inflating its layout
            // or starting any network requests.
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        selectLayout = findViewById(R.id.select_lv);
        loginButton = findViewById(R.id.select_login_btn);
        loginButton.setText(InternationalizationHelper.getString("JX_Login"));
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login finishes the splash, so the back button from the login screen does not
                // return here.
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            }
        });
        registerButton = findViewById(R.id.select_register_btn);
        registerButton.setText(InternationalizationHelper.getString("REGISTERS"));
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Register does not finish the splash, so leaving the register screen brings the
                // user back to this activity.
                startActivity(new Intent(mContext, RegisterActivity.class));
            }
        });
        selectLayout.setVisibility(View.INVISIBLE);
        // Stays hidden until applyConfig shows it, when the applied config allows registration.
        registerButton.setVisibility(View.GONE);
        SharedPreferences setAlarmTime = getSharedPreferences("isFirst", Context.MODE_PRIVATE);
        // Defaults to true when the key is missing, so a fresh install or cleared data always
        // shows the agreement dialog first.
        firstLaunch = setAlarmTime.getBoolean("isFirstIn", true);
        if (firstLaunch) {
            showAgreementDialog();
        } else {
            resolveAreaThenLoad();
        }
    }
    
    /**
     * Builds a non-cancelable dialog from a custom layout; declining closes the splash, and
     * accepting stores the flag and continues start-up through resolveAreaThenLoad.
     */
    private void showAgreementDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // show() runs before the window's content is replaced, so the custom layout set on the
        // window afterwards takes the place of the default alert content.
        alertDialog.show();
        // With cancel disabled, the back key and outside taps cannot dismiss the dialog; only the
        // two buttons close it.
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.layout_ad_dialog);
            window.setGravity(Gravity.CENTER);//设置显示在中间
            TextView tvContent = window.findViewById(R.id.tv_content), tvCancel = window
                    .findViewById(R.id.tv_cancel), tvAgree = window.findViewById(R.id.tv_agree);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());//需要添加文本的点击的方法
            tvContent.setText(agreementText, TextView.BufferType.SPANNABLE);//需要给SpannableString 添加这一句，文本点击才有反应。
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    // Declining only finishes this activity; the acceptance flag stays unset, so
                    // the dialog appears again on the next launch.
                    finish();
                }
            });
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    SharedPreferences setAlarmTime = getSharedPreferences("isFirst", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = setAlarmTime.edit();
                    editor.putBoolean("isFirstIn", false);
                    // commit writes synchronously, so the flag is stored before the network steps
                    // begin and a crash after this point will not show the agreement again.
                    editor.commit();
                    // Start-up continues only from here on first launch; until the user agrees, no
                    // area or config request is made.
                    resolveAreaThenLoad();
                }
            });
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 0 retry navigation; if the config has not been applied yet,
        // proceedIfReady ignores the call, and applyConfig will navigate later.
        if (requestCode == 0) {
            proceedIfReady();
        }
    }
    
    /**
     * A cached area skips the geolocation request entirely, so the lookup happens at most once
     * until the preference is cleared.
     */
    private void resolveAreaThenLoad() {
        clusterArea = PreferenceUtils.getString(this, "cluster_area");
        if (!TextUtils.isEmpty(clusterArea)) {
            loadRemoteConfig();
            return;
        }
        fetchGeoArea();
    }
    
    /**
     * Queries a geolocation service and caches the resulting area; success, empty body and error
     * all continue to loadRemoteConfig, so a failed lookup never blocks start-up.
     */
    private void fetchGeoArea() {
        String adressUrl = "https://ipinfo.io/geo";
        HttpUtils.get().url(adressUrl).build().execute(new JsonCallback() {
            
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    // If the body is not valid JSON, parseObject throws inside the callback and
                    // loadRemoteConfig is not reached from this path.
                    JSONObject json = JSONObject.parseObject(response);
                    String city = json.getString("city");
                    String region = json.getString("region");
                    String country = json.getString("country");
                    // Java string concatenation turns a missing field into "null"; for example,
                    // country "CN", region "Guangdong" and city "Shenzhen" give
                    // "CN,Guangdong,Shenzhen".
                    clusterArea = country + "," + region + "," + city;
                    // Caching the area makes resolveAreaThenLoad skip this request on later
                    // launches.
                    PreferenceUtils.putString(SplashActivity.this, "cluster_area", clusterArea);
                    Log.e("zq", clusterArea);
                }
                loadRemoteConfig();
            }
            
            @Override
            public void onError(Call call, Exception e) {
                loadRemoteConfig();
            }
        });
    }
    
    /**
     * Requests the remote configuration; each outcome ends in exactly one applyConfig call, with
     * either the server values or the config saved earlier by coreManager.
     */
    private void loadRemoteConfig() {
        String configUrl = ApiConfig.getConfigUrl(mContext);
        Map<String, String> area = new HashMap<>();
        if (!TextUtils.isEmpty(clusterArea)) {
            area.put("area", clusterArea);
        }
        AppLog.log("configUrl", configUrl);
        HttpUtil.request(configUrl, new HttpUtil.HttpCallback() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("zq", "获取网络配置失败，使用已经保存了的配置");
                // The saved config may be null, for example on a fresh install; applyConfig then
                // falls back to createDefaultConfig.
                ConfigBean bean = coreManager.readConfigBean();
                applyConfig(bean);
            }
            
            @Override
            public void onResponse(Object response) {
                // The typed Gson parse is used only to check that a response came back; the field
                // values are read afterwards from the raw JSON.
                ConfigbeiBean beiBean = new Gson().fromJson(response.toString(), ConfigbeiBean.class);
                ConfigBean config = null;
                if (beiBean == null) {
                    Log.e("zq", "获取网络配置失败，使用已经保存了的配置");
                    config = coreManager.readConfigBean();
                } else {
                    Log.e("zq", "获取网络配置成功，使用服务端返回的配置并更新本地配置");
                    config = new ConfigBean();
                    // The "data" field holds the config as its own JSON string, so it must be
                    // parsed a second time.
                    String string = JSON.parseObject(response.toString()).getString("data");
                    JSONObject object = null;
                    // A parse failure is swallowed here and leaves object null, which the check
                    // below turns into the saved-config fallback.
                    try {
                        object = JSON.parseObject(string);
                    } catch (Exception e) {
                    }
                    if (object == null) {
                        Log.e("zq", "获取网络配置失败，使用已经保存了的配置");
                        applyConfig(coreManager.readConfigBean());
                        // Return is required because applyConfig has already run; falling through
                        // would apply a half-filled ConfigBean a second time.
                        return;
                    }
                    config.setAndroidAppUrl(object.getString("androidAppUrl"));
                    config.setAndroidDisable(object.getString("androidDisable"));
                    config.setAndroidExplain(object.getString("androidExplain"));
                    config.setAndroidVersion(object.getString("androidVersion"));
                    config.setApiUrl(object.getString("apiUrl"));
                    config.setCompanyName("");
                    config.setCopyright("");
                    config.setDownloadAvatarUrl(object.getString("downloadAvatarUrl"));
                    config.setDownloadUrl(object.getString("downloadUrl"));
                    // getIntValue yields 0 for a missing key, so any integer flag absent from the
                    // response is stored as 0.
                    config.setFileValidTime(object.getIntValue("fileValidTime"));
                    config.setFtpHost("");
                    config.setFtpPassword("");
                    config.setFtpUsername("");
                    config.setHideSearchByFriends(object.getIntValue("hideSearchByFriends"));
                    config.setIsCommonCreateGroup(object.getIntValue("isCommonCreateGroup"));
                    config.setIsCommonFindFriends(object.getIntValue("isCommonFindFriends"));
                    config.setIsFindByName(0);
                    config.setIsOpenCluster(object.getIntValue("isOpenCluster"));
                    config.setIsOpenPositionService(object.getIntValue("isOpenPositionService"));
                    config.setIsOpenReceipt(object.getIntValue("isOpenReceipt"));
                    config.setIsOpenRegister(object.getString("isOpenRegister"));
                    config.setIsOpenSMSCode(object.getString("isOpenSMSCode"));
                    config.setUploadUrl(object.getString("uploadUrl"));
                    config.setWebsite(object.getString("website"));
                    config.setXMPPDomain(object.getString("xMPPDomain"));
                    config.setXMPPHost(object.getString("xMPPHost"));
                    config.setXmppPingTime(object.getIntValue("xmppPingTime"));
                    config.setXMPPTimeout(object.getIntValue("xMPPTimeout"));
                    config.setRegisterInviteCode(object.getIntValue("registerInviteCode"));
                    config.setRegeditPhoneOrName(object.getIntValue("regeditPhoneOrName"));
                    config.setJitsiServer(object.getString("jitsiServer"));
                    Log.e(",,,,,,,,,,,,,,n", object.getString("apiUrl") + "==" + response.toString());
                    // Saving before applying means a later launch with a failed request reuses
                    // exactly these values.
                    coreManager.saveConfigBean(config);
                    // Only the exact value 1 turns clustering on; 0, a missing key or any other
                    // number leave it off.
                    MyApplication.IS_OPEN_CLUSTER = config
                            .getIsOpenCluster() == 1;
                }
                applyConfig(config);
            }
        }, new HttpUtil.HttpParam[0]);
    }
    
    /**
     * Central point that every config path reaches; it updates the register button and location
     * tips, marks configuration as ready, and navigates unless the version check blocks the app.
     */
    private void applyConfig(ConfigBean config) {
        if (config == null) {
            // The default config is also saved, so it replaces whatever coreManager had stored
            // before.
            config = createDefaultConfig();
        }
        // Visibility is decided from coreManager.getConfig(), not from the config parameter passed
        // in.
        if (coreManager.getConfig().isOpenRegister) {
            // true进行注册
            registerButton.setVisibility(View.VISIBLE);
        } else {
            // false不让注册
            registerButton.setVisibility(View.GONE);
        }
        if (!coreManager.getConfig().disableLocationServer) {
            permissionTips.put(Manifest.permission.ACCESS_COARSE_LOCATION, R.string.permission_location);
            permissionTips.put(Manifest.permission.ACCESS_FINE_LOCATION, R.string.permission_location);
        }
        // Set before the version check, so a return from an activity started with code 0 can still
        // navigate even when the blocking dialog path was taken.
        configReady = true;
        // Navigation continues when no disabled version is configured or when checkAppVersion
        // returns false; when it returns true, the dismiss handler of its dialog decides what
        // happens next.
        if (TextUtils.isEmpty(config.getAndroidDisable()) || !checkAppVersion(config.getAndroidDisable(), config
                .getAndroidAppUrl())) {
            proceedIfReady();
        }
    }
    
    /**
     * Built-in fallback used only when no saved or server config exists; fields that are not set
     * keep ConfigBean's own defaults.
     */
    private ConfigBean createDefaultConfig() {
        ConfigBean config = new ConfigBean();
        config.setXMPPHost("im.demo-server.example");
        config.setXMPPDomain("im.demo-server.example");
        config.setXMPPTimeout(15);
        config.setApiUrl("http://imapi.demo-server.example:8092/");
        config.setUploadUrl("http://upload.demo-server.example:8088/");
        config.setDownloadAvatarUrl("http://file.demo-server.example:8089/");
        config.setDownloadUrl("http://file.demo-server.example:8089/");
        config.setIsOpenRegister("1");
        config.setIsOpenSMSCode("1");
        config.setJitsiServer("https://meet.demo-video.example/");
        config.setHideSearchByFriends(1);
        coreManager.saveConfigBean(config);
        return config;
    }
    
    /**
     * Returns false when compareVersion ranks "2.0.1" above the disabled version; otherwise it
     * shows the disabled-version message and returns true, and on dismiss it opens the download
     * URL, finishes and exits the app.
     */
    private boolean checkAppVersion(String disabledVersion, String downloadUrl) {
        if (VersionUtil.compareVersion("2.0.1", disabledVersion) > 0) {
            return false;
        }
        DialogHelper.showMessage((Context) this, getString(R.string.tip_version_disabled)).setOnDismissListener(new DialogInterface
                .OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The view intent can fail, for example on a null or unparsable URL or when no app
                // handles it; the exception is ignored so that the exit below still runs.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(downloadUrl));
                    startActivity(intent);
                } catch (Exception e) {
                }
                finish();
                MyApplication.getInstance().exitApp();
            }
        });
        return true;
    }
    
    /**
     * Shared guard for applyConfig and onActivityResult, so navigation happens only after
     * configReady has been set.
     */
    private void proceedIfReady() {
        if (!configReady) {
            return;
        }
        navigateToHome();
    }
    
    /**
     * isDestroyed needs a newer API level than the minimum, which the lint suppression covers.
     */
    @SuppressLint("NewApi")
    private void navigateToHome() {
        // HTTP callbacks can arrive after this activity was finished, for example after declining
        // the agreement or after a duplicate launch; starting activities then is skipped.
        if (isDestroyed()) {
            return;
        }
        Intent intent = new Intent();
        // Routing follows the status code from LoginDataCleaner: 1 opens login history; 2, 3 and 5
        // open the main screen; every other value goes to the login screen.
        int type = LoginDataCleaner.getLoginStatus(mContext, coreManager);
        switch (type) {
            case 1:
                intent.setClass(mContext, LoginHistoryActivity.class);
                startActivity(intent);
                finish();
                break;
            case 2:
            case 3:
            case 5:
                // A stored login conflict sends the user to login history instead of the main
                // screen, even when the status would otherwise allow it.
                if (PreferenceUtils.getBoolean(this, "login_conflict", false)) {
                    intent.setClass(mContext, LoginHistoryActivity.class);
                } else {
                    intent.setClass(mContext, MainActivity.class);
                }
                startActivity(intent);
                finish();
                break;
            default:
                goToLogin();
        }
    }
    
    /**
     * Opens the login screen and closes the splash, so back from login does not return here.
     */
    private void goToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }
    
}
