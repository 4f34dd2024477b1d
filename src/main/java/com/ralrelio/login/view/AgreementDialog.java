/*
 * Shows a modal dialog holding the full user agreement and privacy policy. The text is Chinese
 * when LocaleUtils reports a Chinese locale and English otherwise. The dialog also has two link
 * rows that open web pages through ARouter, and agree and refuse buttons. The host configures it
 * with setMode and the two callback setters and then shows it; onCreate reads mode once to choose
 * between the two-button layout and a single-button layout with a taller content area. Tapping
 * agree or refuse, or calling confirm or refuse in code, runs the matching Runnable if one is set
 * and then dismisses the dialog, which back presses and outside touches cannot close.
 */
package com.ralrelio.login.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.login.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.AccountUtils;
import unnamed.LocaleUtils;
import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.DialogAgreementBinding;
import unnamed.HtmlTextHelper;
import unnamed.GameHttpClient;
import kotlin.jvm.functions.Function1;

/**
 * Gets its views through DialogAgreementBinding and keeps its configuration in public fields.
 * Callers can use the setters or assign mode, confirmCallback and cancelCallback directly. The two
 * agreement strings and the title are static, so every instance shares them. Any reassignment made
 * elsewhere shows up in the next dialog to run onCreate.
 */
public class AgreementDialog extends BaseBindingDialog<DialogAgreementBinding> {
    /**
     * Shared, mutable title. onCreate overwrites it with R.string.agreement_title before putting
     * it on screen, so no path in this class ever displays this literal. Only code that reads the
     * field before the first onCreate sees it. After that, every instance and every outside reader
     * gets the resource string from the most recent onCreate, in whatever locale that context
     * resolved.
     */
    public static String title = "用户协议与隐私政策";

    public static String chineseAgreement =
 "欢迎使用小芝士App\n\n"
+ "小芝士App用户协议\n\n"
+ " 1 特别提示\n"
+ "星河数码股份公司（以下简称“星河数码”）在此特别提醒您（用户）在注册成为用户之前，请您务必认真阅读本《用户协议》"
+ "（以下简称“协议”），确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。除非您接受本协议所有条款，"
+ "否则您无权注册、登录或使用本协议所涉服务。您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。 \n"
+ "本协议约定星河数码与用户之间关于“小芝士App”软件服务（以下简称“服务”）的权利义务。“用户”是指注册、登录、使用本服务的个人。本协议可由星河数码随时更新，更新后的协议条款一旦公布即代替原来的协议条款，恕不再另行通知，用户可在本网站查阅最新版协议条款。在星河数码修改协议条款后，如果用户不接受修改后的条款，请立即停止使用小芝士App提供的服务，用户继续使用星河数码提供的服务将被视为接受修改后的协议。\n\n"
+ "2 账号注册及使用需知\n"
+ "1、用户在使用本服务前需要注册一个“小芝士App”账号。“小芝士App”账号应当使用手机号码注册，请用户使用尚未与“小芝士App”账号绑定的手机号码，以及未被星河数码根据本协议封禁的手机号码注册“小芝士App”账号。星河数码可以根据用户需求或产品需要对账号注册和绑定的方式进行变更，而无须事先通知用户。 \n"
+ "2、鉴于“小芝士App”账号的注册方式，您同意星河数码在注册时将自动提取您的手机号码及手机设备识别码等信息。 \n"
+ "3、“小芝士App”账号的所有权归星河数码，用户完成注册后获得相应的使用权。用户承担“小芝士App”账号与密码的保管责任，并对所注册的账号及密码下的一切活动负全部责任。 \n"
+ "4、用户应遵守本协议的各项条款，正确、适当地使用本服务，如因用户违反本协议中的任何条款，星河数码在通知用户后有权依据协议中断或终止对违约用户“小芝士App”账号提供服务。同时，星河数码保留在任何时候收回“小芝士App”账号、用户名的权利。\n\n"
+ "3 用户个人隐私信息保护\n"
+ "3.1 用户在注册账号或使用本服务的过程中，可能需要填写或提交一些必要的信息，如法律法规、规章规范性文件（以下称“法律法规”）规定的需要填写的身份信息。如用户提交的信息不完整或不符合法律法规的规定，则用户可能无法使用本服务或在使用本服务的过程中受到限制。 \n"
+ "3.2 个人隐私信息是指涉及用户个人身份或个人隐私的信息，比如，用户真实姓名、身份证号、手机号码、手机设备识别码、IP地址、用户聊天记录。非个人隐私信息是指用户对本服务的操作状态以及使用习惯等明确且客观反映在星河数码服务器端的基本记录信息、个人隐私信息范围外的其它普通信息，以及用户同意公开的上述隐私信息。 \n"
+ "3.3 尊重用户个人隐私信息的私有性是星河数码的一贯制度，星河数码将采取技术措施和其他必要措施，确保用户个人隐私信息安全，防止在本服务中收集的用户个人隐私信息泄露、毁损或丢失。在发生前述情形或者星河数码发现存在发生前述情形的可能时，将及时采取补救措施。 \n"
+ "3.4 星河数码会采取合理的措施保护用户的个人隐私信息，除法律或有法律赋予权限的政府部门要求或用户同意等原因外，星河数码未经用户同意不向任何第三方公开、透露用户个人隐私信息，经过用户同意可向合作方公开透露用户个人隐私信息。\n"
+ "3.5 为了改善星河数码的技术和服务，向用户提供更好的服务体验，星河数码或可会自行收集使用或向第三方提供用户的非个人隐私信息。\n\n"
+ "4 内容规范\n"
+ "4.1 本条所述内容是指用户使用本服务过程中所制作、上载、复制、发布、传播的任何内容，包括但不限于账号头像、名称、用户说明等注册信息及认证资料，以及其他使用账号或本服务所产生的内容。 \n"
+ "4.2 用户不得利用“小芝士App”账号或本服务制作、上载、复制、发布、传播如下法律、法规和政策禁止的内容： \n"
+ "1）反对宪法所确定的基本原则的； \n"
+ "2）危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的； \n"
+ "3）损害国家荣誉和利益的； \n"
+ "4）煽动民族仇恨、民族歧视，破坏民族团结的； \n"
+ "5）破坏国家宗教政策，宣扬邪教和封建迷信的； \n"
+ "6）散布谣言，扰乱社会秩序，破坏社会稳定的； \n"
+ "7）散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的； \n"
+ "8）侮辱或者诽谤他人，侵害他人合法权益的； \n"
+ "9）含有法律、行政法规禁止的其他内容的信息。 \n"
+ "4.3用户不得利用“小芝士App”账号或本服务制作、上载、复制、发布、传播如下干扰“小芝士App”正常运营，以及侵犯其他用户或第三方合法权益的内容： \n"
+ "1）含有任何性或性暗示的； \n"
+ "2）含有辱骂、恐吓、威胁内容的； \n"
+ "3）含有骚扰、垃圾广告、恶意信息、诱骗信息的； \n"
+ "4）涉及他人隐私、个人信息或资料的； \n"
+ "5）侵害他人名誉权、肖像权、知识产权、商业秘密等合法权利的； \n"
+ "6）含有其他干扰本服务正常运营和侵犯其他用户或第三方合法权益内容的信息。\n\n"
+ "5 使用规则\n"
+ "5.1 用户在本服务中或通过本服务所传送、发布的任何内容并不反映或代表，也不得被视为反映或代表星河数码的观点、立场或政策，星河数码对此不承担任何责任。 \n"
+ "5.2 用户不得利用“小芝士App”账号或本服务进行如下行为： \n"
+ "1）提交、发布虚假信息，或盗用他人头像或资料，冒充、利用他人名义的； \n"
+ "2）虚构事实、隐瞒真相以误导、欺骗他人的； \n"
+ "3）利用技术手段批量建立虚假账号的； \n"
+ "4）利用“小芝士App”账号或本服务从事任何违法犯罪活动的； \n"
+ "5）制作、发布与以上行为相关的方法、工具，或对此类方法、工具进行运营或传播，无论这些行为是否为商业目的； \n"
+ "6）其他违反法律法规规定、侵犯其他用户合法权益、干扰“小芝士App”正常运营或星河数码未明示授权的行为。 \n"
+ "5.3 用户须对利用“小芝士App”账号或本服务传送信息的真实性、合法性、无害性、准确性、有效性等全权负责，与用户所传播的信息相关的任何法律责任由用户自行承担，与星河数码无关。如因此给星河数码或第三方造成损害的，用户应当依法予以赔偿。 \n"
+ "5.4 星河数码提供的服务中可能包括广告，用户同意在使用过程中显示星河数码和第三方供应商、合作伙伴提供的广告。除法律法规明确规定外，用户应自行对依该广告信息进行的交易负责，对用户因依该广告信息进行的交易或前述广告商提供的内容而遭受的损失或损害，星河数码不承担任何责任。 \n"
+ "5.5 用户知悉、理解并同意授权星河数码及其关联公司可非独家、可转授权地使用用户通过“小芝士App”发布的内容，其内容范围包括但不限于文字、图片、视频等。具体可能会包括： \n"
+ "1）将上述内容通过“小芝士App”软件或其他第三方技术、网络等在星河数码选择的网络平台、应用程序或其他产品中，通过免费或收费的方式在不同终端（包括但不限于电脑、手机、互联网电视、机顶盒及其他上网设备等）以不同形式（包括但不限于点播、直播、下载等）进行网络传播或电信增值服务等； \n"
+ "2）将上述内容复制、翻译、编入星河数码当前已有或以后开发的作品、媒体或技术中，用于“小芝士App”相关用途开发或推广宣传等； \n"
+ "3）将上述内容授权给其他平台等与星河数码有合作的媒体或运营商播放、传播，用于“小芝士App”相关推广宣传等； \n"
+ "4）其他星河数码及其关联公司出于善意或另行取得您授权的使用行为； \n"
+ "5）用于星河数码及其关联公司的前述授权并不改变用户发布内容的所有权及知识产权归属，也并不影响用户行使其对发布内容的合法权利；\n\n"
+ "6 数据储存\n"
+ "6.1 星河数码不对用户在本服务中相关数据的删除或储存失败负责。 \n"
+ "6.2 星河数码可以根据实际情况自行决定用户在本服务中数据的最长储存期限，并在服务器上为其分配数据最大存储空间等。用户可根据自己的需要自行备份本服务中的相关数据。 \n"
+ "6.3 如用户停止使用本服务或本服务终止，星河数码可以从服务器上永久地删除用户的数据。本服务停止、终止后，星河数码没有义务向用户返还任何数据。\n\n"
+ "7 收费服务\n"
+ "7.1 星河数码的部分服务是以收费方式提供的，星河数码可能根据实际需要对收费服务的收费标准、方式进行修改和变更，星河数码也可能会对部分免费服务开始收费。前述修改、变更或开始收费前，星河数码将在相应服务页面进行通知或公告。如果您及用户不同意上述修改、变更或付费内容，请及时停止使用该服务。\n\n"
+ "8 服务的中止或终止\n"
+ "8.1 如您书面通知星河数码不接受本协议或对其的修改，星河数码有权随时中止或终止向您提供本服务。\n"
+ "8.2 因不可抗力因素导致您无法继续使用本服务或星河数码无法提供本服务的，星河数码有权随时终止协议。\n"
+ "8.3 由于您违反本协议约定，星河数码依约终止向您提供本服务后，如您后续再直接或间接，或以他人名义注册使用本服务的，星河数码有权直接单方面暂停或终止提供本服务。\n"
+ "8.4 如本协议或本服务因为任何原因终止的，对于您的账号中的全部数据或您因使用本服务而存储在星河数码服务器中的数据等任何信息，星河数码可将该等信息保留或删除，包括服务终止前您尚未完成的任何数据。\n\n"
+ "9 知识产权声明\n"
+ "9.1 “小芝士App”是由星河数码开发，一切著作权、商标权、专利权、商业秘密等知识产权，以及相关的所有信息内容，包括但不限于：图标、图表、色彩、界面设计、版面框架、数据、电子文档等均受中华人民共和国著作权法、商标法、专利法、反不正当竞争法和相应的国际条约以及其他知识产权法律法规的保护，星河数码享有上述知识产权，但用户在使用本服务前对自己发布的内容已合法取得知识产权的除外。 \n"
+ "9.2 星河数码在本服务中所涉及的图形、文字或其组成，以及其他星河数码标志及产品、服务名称（以下统称“星河数码标识”），其著作权或商标权归星河数码所有。未经星河数码事先书面同意，用户不得将星河数码标识以任何方式展示或使用或作其他处理，也不得向他人表明用户有权展示、使用、或其他有权处理星河数码标识的行为。 \n"
+ "9.3 未经星河数码书面同意，用户不得以任何目的使用或转让上述知识产权，星河数码保留追究上述未经许可行为的权利。\n\n"
+ "10 法律责任与免责声明\n"
+ "10.1 如果星河数码发现或收到他人举报或投诉用户违反本协议约定的，星河数码有权不经通知随时对相关内容，包括但不限于用户资料、发帖记录进行审查、修改或删除，并视情节轻重对违规账号处以包括但不限于警告、账号封禁 、设备封禁 、功能封禁的处罚，且通知用户处理结果。 \n"
+ "10.2 用户理解并同意，星河数码有权依合理判断对违反有关法律法规或本协议规定的行为进行处罚，对违法违规的任何用户采取适当的法律行动，并依据法律法规保存有关信息向有关部门报告等，用户应承担由此而产生的一切法律责任。 \n"
+ "10.3 用户理解并同意，因用户违反本协议约定，导致或产生的任何第三方主张的任何索赔、要求或损失，包括合理的律师费，用户应当赔偿星河数码与合作公司、关联公司，并使之免受损害。 \n"
+ "10.4 在任何情况下因使用或不能使用本“小芝士App”所产生的直接、间接、偶然、特殊及后续的损害及风险，星河数码及合作方不承担任何责任。 \n"
+ "10.5 因技术故障等不可抗事件影响到服务的正常运行的，星河数码及合作方承诺在第一时间内与相关单位配合，及时处理进行修复，但用户因此而遭受的一切损失，星河数码及合作方不承担责任。 \n"
+ "10.6 用户通过“小芝士App”与其他用户联系，因受误导或欺骗而导致或可能导致的损失，由过错方依法承担所有责任，一概与星河数码及合作方无关。 \n\n"
+ "11 其他\n"
+ "11.1 星河数码郑重提醒用户注意本协议中免除星河数码责任和限制用户权利的条款，请用户仔细阅读，自主考虑风险。未成年人应在法定监护人的陪同下阅读本协议。 \n"
+ "11.2 本协议的效力、解释及纠纷的解决，适用于中华人民共和国法律。若用户和星河数码之间发生任何纠纷或争议，首先应友好协商解决，协商不成的，用户同意将纠纷或争议提交星河数码住所地有管辖权的人民法院管辖。 \n"
+ "11.3 本协议的任何条款无论因何种原因无效或不具可执行性，其余条款仍有效，对双方具有约束力。\n\n"
+ "小芝士App隐私政策\n\n\n"
+ "星河数码股份公司（以下简称“我们”）深知隐私保护与个人信息安全的重要性。\n"
+ "我们将通过《小芝士App隐私政策》帮助您了解小芝士App会如何收集、使用和存储您的个人信息及您享有何种权利。本政策适用于我公司提供的所有产品或服务，如果我们及关联公司的关联产品或服务中使用了小芝士App提供的产品或服务但未设独立隐私权政策的，则本政策同样适用于该部分产品或服务。\n"
+ "在使用小芝士App产品或服务前，请您务必仔细阅读并透彻理解本政策，在确认充分理解并同意后使用相关产品或服务。一旦您开始使用小芝士App产品或服务，即表示您已充分理解并同意本政策。如对本政策内容有任何疑问、意见或建议，您可通过小芝士App提供的各种联系方式与我们联系。\n"
+ "本隐私权政策部分将帮助您了解以下内容：\n"
+ "1.我们如何收集和使用个人信息\n"
+ "2.我们如何存储个人信息\n"
+ "3.我们如何共享、转让、公开披露个人信息\n"
+ "4.我们如何保护个人信息安全\n"
+ "5.管理您的个人信息\n"
+ "6.未成年人使用条款\n"
+ "7.隐私政策的修订和通知\n"
+ "8.联系我们\n\n"
+ "1 我们如何收集和使用个人信息\n"
+ "个人信息是指以电子或者其他方式记录的能够单独或者与其他信息结合识别特定自然人身份或者反映特定自然人活动情况的各种信息。本隐私政策中涉及的个人信息包括：基本信息（包括个人生日、性别、个人电话号码）；网络身份标识信息（IP地址等）；个人常用设备信息（包括硬件型号、设备MAC地址、操作系统类型、软件列表唯一设备识别码（如IMEI/android\u00a0ID/IDFA/OPENUDID/GUID、SIM卡IMSI信息等在内的描述个人常用设备基本情况的信息））；\n"
+ "个人敏感信息是指一旦泄露、非法提供或滥用可能危害人身和财产安全，极易导致个人名誉、身心健康受到损害或歧视性待遇等的个人信息，本隐私政策中涉及的个人敏感信息包括：您的财产信息（包括交易记录、优惠券等虚拟财产信息）；网络身份识别信息（包括账号、IP地址等）。\n"
+ "在您使用小芝士App服务的过程中，小芝士App会按照如下方式收集您在使用服务时主动提供或因为使用服务而产生的信息，用以向您提供服务、优化我们的服务以及保障您的帐号安全，我们会出于本政策所述的以下目的，收集和使用您的个人信息：\n"
+ "我们在您使用服务过程中收集的信息\n"
+ "1.1 当您注册小芝士App帐号时，我们会收集您的手机号码、创建的用户名、密码和性别；未来应用中如果提供通过第三方账号登录，我们会收集包括微信/QQ。收集这些信息是为了帮助您完成小芝士App帐号的注册，保护您的帐号安全。若您不提供这类信息，您可能无法正常使用我们的服务。您提供的上述信息将在您使用本服务期间持续授权我们使用。\n"
+ "1.2 当您使用小芝士App服务时，为保障您正常使用我们的服务，维护我们服务的正常运行，改进及优化我们的服务体验，我们会收集您的设备型号、操作系统版本、设备设置、唯一设备标识符（IMEI号）、登录IP地址、小芝士App软件版本号、接入网络的方式、类型和状态、网络质量数据、操作日志、服务日志信息（如您在阅读功能下的浏览历史、服务故障信息等信息）等日志信息，这类信息是为提供服务必须收集的基础信息。当您与我们联系时，我们可能会保存您的通信/通话记录和内容或您留下的联系方式等信息，以便与您联系或帮助您解决问题，或记录相关问题的处理方案及结果。\n"
+ "1.3 当您使用小芝士App发消息（包括相册、图片）、拍摄或编辑图片时，为了向您提供该服务，我们会在获得您的明示同意后，访问您的相册。上述信息属于敏感信息，拒绝提供该信息不影响您正常使用小芝士App的其他功能。\n"
+ "1.4 征得授权同意的例外\n"
+ "您充分理解并同意，根据相关法律法规规定，我们在以下情形中收集、使用您的个人信息无需征得您的授权同意，且我们可能不会响应您提出的更正/修改、删除、注销、撤回同意、索取信息的请求：\n"
+ "1)\u00a0与国家安全、国防安全等国家利益相关的；与公共安全、公共卫生、公众知情等重大公共利益相关的；\u00a0\n"
+ "2)\u00a0与犯罪侦查、起诉、审判和判决执行等司法或执法相关的；\u00a0\n"
+ "3)\u00a0出于维护您或其他个人的生命、财产、声誉等重大合法权益但又很难得到本人同意的；\u00a0\n"
+ "4)\u00a0所收集的个人信息是您自行向社会公众公开的；\u00a0\n"
+ "5)\u00a0从合法公开披露的信息中收集个人信息的，如合法的新闻报道、政府信息公开等渠道；\u00a0\n"
+ "6)\u00a0根据与您签订和履行相关合同或其他书面文件所必需的；\u00a0\n"
+ "7)\u00a0用于维护所提供的产品或服务的安全稳定运行所必需的，例如发现、处置产品或服务的故障；\u00a0\n"
+ "8)\u00a0为合法的新闻报道所必需的；\u00a0\n"
+ "9)\u00a0学术研究机构出于公共利益开展统计或学术研究所必要，且其对外提供学术研究或描述的结果时，对结果中所包含的个人信息进行去标识化处理的；\u00a0\n"
+ "10)\u00a0法律法规规定的其他情形。\n\n"
+ "我们严格遵守法律法规的规定以及与用户的约定，按照本隐私保护指引所述使用收集的信息，以向您提供更为优质的服务。\n\n"
+ "\u00a0请您注意，您的搜索关键词信息无法单独识别您的身份，不属于您的个人信息，我们有权以任何的目的对其进行使用；只有当您的搜索关键词信息与您的其他信息相互结合使用并可以识别您的身份时，则在结合使用期间，我们会将您的搜索关键词信息作为您的个人信息，与您的搜索历史记录一同按照本隐私政策对其进行处理与保护。\n"
+ "如我们停止运营小芝士App产品或服务，我们将及时停止继续收集您个人信息的活动，将停止运营的通知以逐一送达或公告的形式通知您，对所持有的个人信息进行删除或匿名化处理\n  \n"
+ "2 我们如何存储个人信息\n"
+ "2.1 信息存储的地点\n"
+ "我们会按照法律法规规定，将境内收集的用户个人信息存储于中国境内。\n"
+ "目前我们不会跨境传输或存储您的个人信息。将来如需跨境传输或存储的，我们会向您告知信息出境的目的、接收方、安全保证措施和安全风险，并征得您的同意。\n"
+ "2.2 信息存储的方式和期限\n"
+ "手机号码：若您需要使用小芝士App服务，我们需要一直保存您的手机号码，以保证您正常使用该服务；\n"
+ "图片或视频：当您使用小芝士App产品功能发布了图片、视频，我们需要保存您上述信息及相关评论，以保证您正常使用；当您主动删除上述信息后，我们将删除相应的信息。 当我们的产品或服务发生停止运营的情形时，我们将以推送通知、公告等形式通知您，并在合理的期限内删除您的个人信息或进行匿名化处理。\n\n"
+ "3 我们如何共享、转让、公开披露个人信息\n"
+ "3.1 共享\n"
+ "我们不会与小芝士App服务提供者以外的公司、组织和个人共享您的个人信息，但以下情况除外\n"
+ "1）在获取明确同意的情况下共享：获得您的明确同意后，我们会与其他方共享您的个人信息。\n"
+ "2）在法定情形下的共享：我们可能会根据法律法规规定、诉讼争议解决需要，或按行政、司法机关依法提出的要求，对外共享您的个人信息。\n"
+ "3.2 转让\n"
+ "1）我们不会转让您的个人信息给任何其他第三方，除非征得您的明确同意。\n"
+ "2）随着我们业务的持续发展，我们将有可能进行合并、收购、资产转让，您的个人信息有 可能因此而被转移。在发生前述变更时，我们将按照法律法规及不低于本隐私政策所载明的安 全标准要求继受方保护您的个人信息，否则我们将要求继受方重新征得您的授权同意。\n"
+ "3.3 公开披露\n"
+ "我们仅会在以下情况下，公开披露您的个人信息：\n"
+ "1）获得您明确同意或基于您的主动选择，我们可能会公开披露您的个人信息；\n"
+ "2）如果我们确定您出现违反法律法规或严重违反小芝士App相关协议规则的情况，或为保护小芝士App及其关联公司用户或公众的人身财产安全免遭侵害，我们可能依据法律法规或小芝士App相关协议规则征得您同意的情况下披露关于您的个人信息，包括相关违规行为以及小芝士App已对您采取的措施。\n"
+ "3.4 共享、转让、公开披露个人信息时事先征得授权同意的例外\n"
+ "以下情形中，共享、转让、公开披露您的个人信息无需事先征得您的授权同意：\n"
+ "1）与国家安全、国防安全直接相关的；\n"
+ "2）与公共安全、公共卫生、重大公共利益直接相关的；\n"
+ "3）与犯罪侦查、起诉、审判和判决执行等直接相关的；\n"
+ "4）出于维护个人信息主体或其他个人的生命、财产等重大合法权益但又很难得到本人同意的；\n"
+ "5）个人信息主体自行向社会公众公开的个人信息；\n"
+ "6）从合法公开披露的信息中收集个人信息的，如合法的新闻报道、政府信息公开等渠道。\n"
+ "根据法律规定，共享、转让经去标识化处理的个人信息，且确保数据接收方无法复原并重新识别个人信息主体的，不属于个人信息的对外共享、转让及公开披露行为，对此类数据的保存及处理将无需另行向您通知并征得您的同意。\n\n"
+ "4 我们如何保护个人信息安全\n"
+ "4.1 安全保护措施\n"
+ "我们努力为用户的信息安全提供保障，以防止信息的泄露、丢失、不当使用、未经授权访问和披露等。我们使用多方位的安全保护措施，以确保用户的个人信息保护处于合理的安全水平，包括技术保护手段、管理制度控制、安全体系保障等诸多方面。\n"
+ "1）我们非常重视您个人信息的安全，将努力采取合理的安全措施（包括技术方面和管理方面）来保护您的个人信息，防止您提供的个人信息被不当使用或未经授权的情况下被访问、公开披露、使用、修改、损坏、丢失或泄漏。\n"
+ "2）我们会使用不低于行业同行的加密技术、匿名化处理等合理可行的手段保护您的个人信息，并使用安全保护机制防止您的个人信息遭到恶意攻击。\n"
+ "3）我们会建立专门的安全管理制度、数据安全流程保障您的个人信息安全。我们采取严格的数据使用和访问制度，确保只有授权人员才可访问您的个人信息，并适时对数据和技术进行安全审计。\n"
+ "4）尽管已经采取了上述合理有效措施，并已经遵守了相关法律规定要求的标准，但请您理解，由于技术的限制以及可能存在的各种恶意手段，在互联网行业，即便竭尽所能加强安全措施，也不可能始终保证信息百分之百的安全，我们将尽力确保您提供给我们的个人信息的安全性。\n"
+ "5）您知悉并理解，您接入我们的服务所用的系统和通讯网络，有可能因我们可控范围外的因素而出现问题。因此，我们强烈建议您采取积极措施保护个人信息的安全，包括但不限于使用复杂密码、定期修改密码、不将自己的账号密码等个人信息透露给他人。\n"
+ "6）我们会制定应急处理预案，并在发生用户信息安全事件时立即启动应急预案，努力阻止该等安全事件的影响和后果扩大。一旦发生用户信息安全事件（泄露、丢失等）后，我们将按照法律法规的要求，及时向您告知：安全事件的基本情况和可能的影响、我们已经采取或将要采取的处置措施、您可自主防范和降低风险的建议、对您的补救措施等。我们将及时将事件相关情况以推送通知、邮件、信函、短信等形式告知您，难以逐一告知时，我们会采取合理、有效的方式发布公告。同时，我们还将按照相关监管部门要求，上报用户信息安全事件的处置情况。\n\n"
+ "4.2 安全事件处置措施\n"
+ "若发生个人信息泄露、损毁、丢失等安全事件，我们会启动应急预案，阻止安全事件扩大。安全事件发生后，我们会及时以推送通知、邮件等形式告知您安全事件的基本情况、我们即将或已经采取的处置措施和补救措施，以及我们对您的应对建议。如果难以实现逐一告知，我们将通过公告等方式发布警示。\n\n"
+ "5 管理您的个人信息\n"
+ "在您使用小芝士App期间，为了您可以更加便捷地访问、更正您的个人信息，同时保障您撤回对个人信息使用的同意及注销帐号的权利，我们在产品设计中为您提供了相应的操作设置，您可以参考下面的指引进行操作。此外，我们还设置了投诉举报渠道，您的意见将会得到及时的处理。\n"
+ "您可以通过以下方式访问及管理您的个人信息：\n"
+ "5.1 访问和修改个人信息\n"
+ "访问头像、昵称、性别、生日、个性签名、小芝士AppID、手机号码绑定等基本信息；\n"
+ "点击对应信息栏可修改用户信息：进入小芝士App后，点击个人主页，点击个人信息栏进入设置页面；\n"
+ "5.2 注销帐号\n"
+ "为了保护用户隐私安全，注销账号请根据以下步骤操作：\n"
+ "进入小芝士App后，点击个人主页，点击个人信息栏设置页面，点击账号安全与管理，选择注销账号，进行安全验证后可完成注销账号流程。\n\n"
+ "此外，在以下情形中，按照法律法规要求，我们将无法响应您的请求：\n"
+ "1）与国家安全、国防安全有关的；\n"
+ "2）与公共安全、公共卫生、重大公共利益有关的；\n"
+ "3）与犯罪侦查、起诉、审判和执行判决等有关的；\n"
+ "4）有充分证据表明个人信息主体存在主观恶意或滥用权利的；\n"
+ "5）响应您的请求将导致您或其他个人、组织的合法权益受到严重损害的；\n"
+ "6）涉及商业秘密的。\n\n"
+ "6 未成年人使用条款\n"
+ "我们非常重视对未成年人个人信息的保护。根据相关法律法规的规定，若您是18周岁以下的未成年人，在使用小芝士App服务前，应在您的父母或其他监护人监护、指导下共同阅读并同意本隐私政策。若您是未成年人的监护人，当您对您所监护的未成年人的个人信息有相关疑问时，请通过本隐私政策公示的联系方式与我们联系，我们将尽快审核所涉及问题。\n"
+ "对于经父母或监护人同意使用我们的产品或服务而收集未成年人个人信息的情况，我们只会在法律法规允许、父母或监护人明确同意或者保护未成年人所必要的情况下使用、共享、转让或披露此信息。\n\n"
+ "7 隐私政策的修订和通知\n"
+ "我们的隐私权政策可能变更。\n"
+ "未经您明确同意，我们不会限制您按照本隐私权政策所应享有的权利。对于重大变更，我们会提供显著的通知（包括我们会通过小芝士App公示的方式进行通知甚至向您提供弹窗提示）。\n"
+ "我们还会将本隐私权政策的旧版本存档，供您查阅。\n\n"
+ "8 联系我们\n"
+ "您可以通过以下方式与我们联系，我们将尽快回复处理您的请求：\n"
+ "1、如对本政策内容有任何疑问、意见或建议，您可通过小芝士App客服与我们联系；\n"
+ "2、如果您对个人信息保护问题有投诉、建议、疑问，或其他的投诉、建议、未成年人个人信息相关问题时，您可以发邮件至kefu@service.example与我们联系；\n"
+ "我们将尽快审核所涉问题，并在15个工作日内予以回复。\n"
+ "本“隐私政策”的版权为我们所有，在法律允许的范围内，我们有解释和修改的权利。\n\n"
+ "星河数码股份公司";


    public static String englishAgreement = "1 Preamble\n" +

"Thank you for choosing nOc App and service. In order to use nOc App and service, you should read and abide by the agreement on Term of use and Privacy Policy.\n" +

"ACME HOLDINGS INC.,(hereinafter referred to as ACME) hereby reminds you (user) to read the Term of Use (terms) carefully before registering your account, so that you will fully understand all of the terms listed below. Please be sure to read carefully and fully understand the content of the various terms, especially the terms of exemption and limitation of liability, as well as the separate agreement for opening or using a service, and whether to accept the terms. Your registration, sign-in, and utilizing actions will be the exception of this term. Therefore, you accept the regulation under the term of use.\u00a0\n" +

"These terms regulate the rights and obligations of the nOc App software services (services) between ACME and users. The term user represents the individuals who signed up, signed in, and accepted the services. These terms may be updated by the ACME at any time. Once updated, the terms will replace the original version without prior notice. Users can check the latest version of the terms on our website. If the user does not accept the modified version of the terms, please terminate the service from the nOc App. The user\u2019s continued use of the services provided by the ACME will be deemed to be the acceptance of the revised terms.\n" +

"\n" +

"2 Account registration and Terms and Conditions\n" +

"Users need to register a nOc App account by using a valid phone number that was not linked to a previous nOc App\u00a0account. The phone number banned by the terms will not be accepted as a valid phone number. The ACME can reconcile accounts according to the Terms and Conditions without prior notification.\u00a0\n" +

"\u00a0Due to the registration method of the nOc App account, you agree that ACME will extract your phone number and the IMEI of your phone.\u00a0\n" +

"The ownership of nOc App accounts belong to ACME, and the user will acquire the right to use the account after registration. The user has the responsibility for the custody of the nOc App account and its password. The user takes the full responsibility for all activities under the registered account and password.\u00a0\u00a0\n" +

"The user should obey all the terms and conditions and utilize the service correctly and appropriately. If the user violates any of the terms, ACME has the rights to interrupt or terminate the nOc App account services after notification according to this agreement. Meanwhile, ACME reserves the right to withdraw the account and username of the nOc App at any time.\u00a0\n" +

"\n" +

"3 The protection of privacy of user\u2019s information\n" +

"3.1 In the process of registration of the account and use of services, users may need to submit their personal information due to laws, rules and regulations normative documents (laws and regulations). The user may not be able to access services or be able to access limited services if they submit invalid information.\u00a0\n" +

"3.2 Personal privacy information represents the information that relates to the personal identity and privacy of the user, such as, the ID number, phone number, IMEI, IP location, and user\u2019s chat history. Non-personal privacy information represents the user\u2019s operation status and usage habits of the service, the basic record information and other normal information besides personal privacy information that were clearly and objectively reflected on the ACME\u2019s server, and the user info that were agreed to be published by the user.\u00a0\n" +

"3.3 Respecting the user\u2019s privacy is the consistent system of ACME. The ACME will take technical and other necessary measures to ensure the security of the user\u2019s privacy, and prevent the leakage, damage, or loss of user\u2019s privacy information. The ACME will promptly take remedial action when the stated situation occurs or when ACME detects a possibility of occurrence in the stated situations.\u00a0\n" +

"3.4 ACME will take reasonable measures to protect the personal privacy information of users. ACME will not disclose the user\u2019s personal privacy information to a third-party service without the user\u2019s consent; government authorized requests under laws and regulations were excluded. The disclosure of the user's personal privacy information to a partner can be done with the user\u2019s consent.\n" +
"3.5 To improve the technology and service of the ACME, and prove a better service experience to all users, ACME might automatically collect, use or provide the user\u2019s non-personal privacy information to the third-party service.\u00a0\n" +

"\n" +

"4 Content Regulations\n" +

"4.1 The stated terms represent the content that was produced, uploaded, copied, released, and spreaded by the user in the service. These include but are not limited to the account profile photo, username, user\u2019s instructions and other registration information and verification documents, and contents produced by using the account and services.\u00a0\n" +

"4.2 The user can not use the nOc App account or services to produce, upload, copy, spread the contents that are:\n" +
"opposed the basic principles established by the Constitution;\n" +
"threatens the national security, disclose national secrets, subverting national political power, and undermining national unity;\n" +
"damaging national pride and interests;\n" +
"inciting ethnic hatred, discrimination, or undermining ethnic unity;\n" +
"destroying national religious policy, promoting cults and feudal superstitions;\n" +
"spreading rumors, disrupting social order and stability;\n" +
"spreading obscenity, pornography, gambling, violence, murder, terror, or instigating crimes;\n" +
"insulting or slandering others, infringing on the legitimate rights and interests of others;\n" +
"containing contents that were banned from laws and regulations.\n" +
"4.3 The user can not use the nOc App account or services to produce, upload, copy, release, spread contents that interfere with the normal operation of the nOc App and violates the legitimate rights and interests of others or third-party apps and services. These includes contents that are\n" +
"containing abuse, intimidation, and threats;\n" +
"containing harassment, spam, malicious and deceptive information;\n" +
"containing the personal privacy information or materials of others;\n" +
"violating the reputation, portrait, and intellectual property rights and trade secrets and other legal rights of others;\n" +
"containing other information that interferes with the normal operation of this service and violates the legitimate rights and interests of other users and third-party apps and services.\u00a0\n" +

"\n" +

"5 Regulations of Use\n" +

"5.1 Any content transmitted or published by the user through this service does not reflect or represent the opinions, stands, or policies of ACME. Therefore, ACME assumes no responsibility upon such contents.\n" +

"5.2\u00a0The user cannot the nOc App account or service to perform behaviors, like:\n" +
"Submit or release unreal information, or steal other\u2019s images or information,\u00a0or pretend to be or use other\u2019s information;\n" +
"Fabricate facts or conceal the truth in order to mislead or deceive others;\n" +
"Use technical means to create numerous unreal accounts;\n" +
"Use the nOc App account or service to engage in any illegal and criminal activities;\n" +
"Produce, publish, operate, or spread methods and tools related the previous behaviors in regardless of commercial purpose or not;\n" +
"Other violations of laws and regulations, infringing on the legitimate rights and interests of other users, interfering with the normal operation of the nOc App and other unauthorized behaviors.\u00a0\n" +

"5.3 The user has to take the full responsibility of the authenticity, legality, innocence, accuracy, and effectiveness of using the nOc App account or service to deliver contents. Any legal responsibility related to the information disseminated by the user shall be borne by the user, and has nothing to do with the ACME. If any damage is done to ACME or third-party apps and services, the user shall compensate according to the law.\u00a0\n" +

"5.4 The service provided by the ACME contains advertisements. The user agrees to display the advertisement from third-party apps and services during the use of services. The user should be responsible for the transaction related to the advertisement unless it was stated by laws and regulations. For the loss or damage done to the user due to the transaction based on the advertisement information or the content provided by the advertiser, the ACME does not assume any responsibility.\u00a0\n" +

"5.5 The user should knows, understands, and agrees to authorize ACME and its affiliates to use the content published by the user through the nOc App on a non-exclusive and sublicensable basis. The contents include but are not limited to text, images, videos, etc. Specifically, the use of contents includes,\u00a0\n" +
"Upload the above contents on the online platform, application or other products selected by the ACME through the nOc App or other third-party technologies, networks, proceeds in a free or chargable way on different terminals with different medias (includes network communication or telecom value-added services, etc; includes but are not limited to On-demand, live broadcast, download, etc.);\n" +
"Copy, translate, and compile the above contents into the existing or future works, media, or technologies used by ACME for the development, distribution, and promotion of the nOc App;\n" +
"Authorize the above contents to other platforms, media, or operators that cooperate with ACME to display and disseminate for the promotion of the nOc App;\n" +
"Other usage behaviors or ACME and its affiliates that have obtained your authorization in good faith;\n" +
"The above authorization to ACME and its affiliates does not change the ownership and intellectual property rights of the content published by the user, nor does it affect the legitimate rights over the published contents of the user.\u00a0\n" +

"\n" +

"6 Data Storage\n" +

"6.1 The ACME does not take any responsibility over the data deletion or storage failure in this service of the user.\u00a0\n" +

"6.2 The ACME can determine the maximum storage time of the user\u2019s data in the service according to the situation and distribute the limited maximum storage for the user\u2019s data. The user can back up the relevant date in this service for their own needs.\u00a0\n" +

"6.3 If the user terminates the service, or the service is terminated, the ACME can permanently delete the user\u2019s data on the server. ACME has no obligation of returning any of the data to the user after the termination of service.\u00a0\n" +

"\n" +

"7 Paid Service\n" +

"7.1 Some of the services provided by the ACME are in the form of paid services. The ACME may change the charging standard, methods according to the actual situations. And the ACME might start to charge for some of the free services. The ACME will make notice or announcement on the corresponding service page before the alteration of above modifications. If you and the user disagree with the modification and alteration of the paid contents, please terminate the service in time.\u00a0\n" +

"\n" +

"8 Suspension or Termination of the Service\n" +

"8.1 The ACME has the right to suspend or terminate the service if you notify the disagreement of the Term and modification.\u00a0\n" +

"8.2 The ACME has the right to terminate the service if you are unable to continue using the service due to force majeure, or the ACME is unable to provide the service.\u00a0\n" +

"8.3 The ACME has the right to terminate the service if you continuously use the service directly, indirectly, or in the name of others after being banned from using this service due to violation of the Terms.\u00a0\n" +

"8.4 If this service was terminated due to all kinds of reasons, for any information in your accounts or due to your service that were stored in the ACME server, ACME can retain or delete data, including any data that are not completed before the termination of the service.\u00a0\n" +

"\n" +

"9 Intellectual Property Statement\n" +

"9.1 The nOc App is developed by ACME. Any\u00a0 copyrights, trademarks, patents, trade secrets, and other intellectual property rights, and all related contents, including but are not limited to icons, charts, colors, interface design, layout framework, data, electronic documents, etc., are protected by the Copyright Law, Trademark Law, Patent Law, Anti-unfair Competition Law, and corresponding laws of the People\u2019s Republic of China and other international treaties and other intellectual property right laws and regulations. ACME has the above intellectual property rights. However, the content published by the user that legally obtained the intellectual property rights prior to the initiation of the service is excluded.\u00a0\n" +

"9.2 The copyright and trademark rights of the included images, text contents, and other ACME icon and product, and the name of service (ACME logo) belongs to the ACME. The user shall not display or use the ACME logo in any way or deal with it in other ways, and shall not indicate to others that the user has the right to display, use, or have the right to deal with the ACME logo without the prior written consent of ACME.\u00a0\n" +

"9.3 The user may not use or transfer the above intellectual property rights for any purpose without the prior written consent from ACME。 ACME reserves the right to pursue the above unauthorized behaviors.\u00a0\n" +

"\n" +

"10 Legal Liability and Disclaimer\n" +

"10.1 ACME has the right to review, modify, or delete related contents, including but are not limited to user information and posted records, without prior notification if ACME discovers or receives reports or complaints from other users that the user violated this agreement. Penalties, including but not limited to warnings, account, device, and function band, will be imposed on the accounts according to the seriousness of the circumstances, and the user will be notified of the processing results.\u00a0\n" +

"10.2 The user understands and agrees that ACME has the right to make reasonable judgements and punishments on violations of relevant laws and regulations, including taking appropriate legal actions against, keep relevant information and report to relevant legal departments. The user should take all legal responsibilities.\u00a0\n" +

"10.3 The user understands and agrees that the user should indemnify ACME and its cooperative companies and affiliates and make them free from damage under the circumstances of violation of the terms causing any third-party service requested claims, demand or loss, including reasonable attorneys\u2019 fees.\u00a0\n" +

"10.4 In any cases, ACME and its partners do not assume any responsibility for direct, indirect incidental, special and subsequent damages and risks arising from the user\u2019s use or the inability to use the nOc App.\u00a0\n" +

"10.5 In the event of force majeure, such as technical issues, affecting the normal operation of the service, ACME and its partners promise to cooperate with relevant units in the first time and fix the issue. However, ACME and its partners are not responsible for the loss caused by the force majeure.\u00a0\n" +

"10.6 For the loss caused by misleading or deceit, when users contact others through the nOc App, the party of fault shall take all the responsibilities, and ACME and its partners are not associated with such incidents.\u00a0\n" +

"\n" +

"11 Others\n" +

"11.1 ACME solemnly reminds the user to pay attention to the clauses in this Term that exempt ACME from liability and restrict user\u2019s rights. Please read the terms carefully and consider the risks. Minors should read this term accompanied by their legal guardians.\u00a0\n" +

"11.2 The validity, interpretation, and dispute resolution of this Term shall be governed by the laws of the People\u2019s Republic of China. If there\u2019s any dispute between the user and ACME, it should be settled through friendly negotiation first. The user agrees to submit the dispute to ACME\u2019s venue under the jurisdiction of People\u2019s Court if the negotiation fails.\u00a0\n" +

"\u00a011.3 If any provision of this Term is invalid or unenforceable for any reason, the remaining provisions are still valid and restricted to both parties.\u00a0\n" +

"\n" +

"The Privacy Policy of nOc App\n" +

"\n" +

"ACME HOLDINGS INC.,(we) are fully aware of the importance of privacy protection and personal privacy security. \n" +

"When you use nOc App, you\u2019ll share some information with us. We will help you understand how the nOc App will collect, use, and store your personal information，and the controls we give you to access, update, and delete your information，also the rights you have through the Privacy Policy of nOc App. This policy applies to all products or services provided by our company. This policy also applies to partial products and services that used provided products and services of the nOc App by our affiliates and were not provided with additional privacy policy. Please carefully read and thoroughly understand this policy before using the nOc App products and services. Please confirm your full understanding and agree to this policy before using the Cheese products and services. If you have any questions, comments, or suggestions about the content of this policy, please contact us through the various contact methods provided by the nOc App. This privacy policy section will help you understand the following contents:\n" +

"How we collect and use information\n" +

"How we store information\n" +

"How we share and transfer information\n" +

"How we protect the security of information\n" +

"Managing your personal information\n" +

"Terms of Use for Minors\n" +

"Amendments and Notices of Privacy Policy\n" +

"Contact us\n" +

"\n" +

"1 How we collect and use information\n" +

"Personal information refers to electronic or other recorded information that can be solely or in combination with other information used to identify a specific natural person or reflect the activities of a certain natural person. The personal information that is included in this Policy, are basic information (such as, name, date of birth, gender, phone number, and email address); facial features; network identification information (such as, system account number, IP location, email address and related password, passcodes, and passcode related answers); personal commonly used device information (such as hardware model and system type, software list and device identification code（such as IMEI/android ID/IDFA/OPENUDID/GUID); personal location information (such as precise location, accommodation, and latitude and longitude). \n" +

"In the process of utilizing the nOc App services, the nOc App will collect the information generated by using the service to provide and optimize the service and protect the security of your account. We will collect and utilize your information in the purpose of this Policy:\u00a0\n" +

"The information that we collect when you use our services\n" +

"1.1 When you register a nOc App account, we will collect your phone number, created username, password and gander; We collect your third-party account information if we support third-party account sign-in. The purpose of collecting the above information is to help you complete the registration of the nOc App, therefore, maintaining your account security. We are not able to conduct our service if the above information is not provided. You will continuously authorize us the right to use the information provided above during our service.\u00a0\n" +

"1.2 To ensure the use of our service, the operation of our service, the development and optimization of our service experience, we will collect your device type, version of operating system, device settings, device identification (IMEI number), login IP, version of the nOc App, the online methods, type, and status, Internet quality data, operating logs, service logs (such as your browsing history under reading function, service failure information) when you are using the nOc App service. These are the basic necessary information that we collect to provide services. We may save your communication/call records and content or your provided contact information to help you solve your issues or provide you or record the solution options and results.\u00a0\n" +

"1.3 We will access your albums, microphones with your consent to provide you relevant services when you use the nOc App to send messages (including images and videos). The above information is sensitive information, and refusal to provide this information will not affect your use of other functions of the nOc App.\u00a0\n" +

"1.4 We will access your related location information of your device (including IP, GPS location) with your consent when you select the geographic location function in moments while using the nOc App. You can modify the location permission at any time if you want to terminate the authorization of location information to the nOc App. Refusal of providing such information does not affect you using other functions of the nOc App.\u00a0\n" +

"1.5 We will access your contact list on your phone with your consent when you add friends. The above information is sensitive information, the refusal of using such information does not affect your use of other functions of the nOc App.\u00a0\n" +

"1.6 The exceptions to authorization and consent.\u00a0\n" +
"According to the requirements of applicable laws, regulations, and standards, we may collect and use your personal information without seeking your consent if:\n" +
"The information is required for the personal information controller to fulfill their obligations imposed by laws and regulations; \n" +
"The information is directly related to national security or national defense;\u00a0\n" +
"The information is directly related to public safety, public health, or major public interests;\n" +
"The information is directly related to a criminal investigation, prosecution, trial, or execution of judicial decisions;\n" +
"The collection and use of your information are necessary to protect your or other individuals' legitimate rights and interests, life safety, and property safety and your authorization for collecting such information cannot be obtained for some reason；\n" +
"The information has been public by yourself;\n" +
"The information is required for entering into and/or fulfilling a contract to which you are either of the parties;\n" +
"The information has been made publicly available in legitimate news coverage, governmental announcements, and other public channels;\n" +
"The information is required for ensuring the safe and stable operation of the provided products or services, such as identifying and/or fixing failures of such products or services;\n" +
"The information is necessary for the legitimate news coverage of the personal information controller which is a news agency;\n" +
"The information is necessary for a statistical or academic research in the public interest that is conducted by the personal information controller which is a research institute, and de-identification has been performed on the information contained in the published research results or description;\n" +
"other situations stipulated by laws and regulations.\u00a0\n" +

"\n" +

"We restrictically follow the laws and regulations and the agreement with the user. We will use the collected information as it described in this Policy to provide you a better service.\u00a0\n" +

"\n" +

"Please note that your search keywords can\u2019t be traced back to your identification and is not your personal information. We have the right to use this information for any purpose. We will only consider your search keywords as your personal information when we combine your search keyword with your other information to identify your identification. Meanwhile, your search keywords information was processed and protected under this Policy along with your search history. We will stop collecting your personal information and activities once we stop the operation of the nOc App. The notification of the cessation of operation will be delivered to you in the form of an announcement. In addition, we will also delete or anonymize your personal information.\u00a0\n" +

"\n" +

"2 How we store information\n" +

"2.1 Where the information is stored\n" +

"Users' personal information collected from China's Mainland will be stored in a location within China's Mainland in accordance with applicable laws and regulations. If it is necessary to change the location where your personal information is stored from China's Mainland to another location outside China's Mainland, the information transfer will be conducted in strict accordance with the applicable laws. \n" +

"2.2 The methods and duration of information storage\n" +

"Phone number:\u00a0\n" +

"We will keep your phone number to maintain your daily service if you need the nOc App services.\u00a0\n" +

"Information in moments:\n" +

"We need to save your information and related comments to ensure your normal use when you release images and videos through the nOc App functions. We will delete the related information when you delete the above information. When we terminate the operation of our product and service, we will inform you with the form of notifications and announcements. And your personal information will be deleted or anonymized in a reasonable period.\u00a0\n" +

"\n" +

"3 How we share and transfer information\n" +

"3.1 Share\n" +

"We will not share your personal information with other companies, organizations, and individuals besides the service provider of the nOc App.\u00a0\n" +

"Exceptions:\n" +

"Sharing with your explicit agreement: after acquiring your agreement, we will share your personal information with other parties.\n" +

"Sharing in legal situations: we might share your personal information in accordance with laws and regulations, the needs of litigation dispute resolution, or administrative requests made by judicial authorities.\u00a0\n" +

"3.2 Transfer\n" +

"We will not transfer your personal information to any third-party service unless with your explicit agreement.\u00a0\n" +

"We may carry out mergers, acquisitions, and asset transfers as our business continues to develop; and your personal information may be transferred due to the above situations. We require the successor to protect your personal information with standards no less than this Policy in complying with the laws and regulations. Otherwise, we will require the successor to obtain your agreement once again.\u00a0\n" +

"3.3 Public disclosure\n" +

"We will publicly disclose your personal information under the below situations.\u00a0\n" +

"We may publicly disclose your personal information with your explicit consent or based on your active choice.\u00a0\n" +

"If we confirm that you violated the laws and regulations or the nOc App related regulations and terms, or to protect the personal and property security of the user of the nOc App and its affiliates or the public, we might publicly disclose your personal information, including the violation and the resolution done by the nOc App, in accordance with the relevant laws and regulations in your consent.\u00a0\n" +

"3.4 Exceptions to prior authorization and consent when sharing, transfering, and publicly disclosing personal information.\u00a0\n" +

"In the following cases, sharing, transferring and publicly disclosing your personal information does not require your authorization and consent.\n" +
"Cases that directly related to national and national defense security;\n" +
"Cases that directly related to public safety, public health, and major public interests;\n" +
"Cases that directly related to criminal investigation, prosecution, trial and execution of judgments;\n" +
"Cases that are difficult to obtain the consent of the individual, but are in urgent to protect the personal information or other\u2019s life, property, and other major legitimate rights and interests;\n" +
"The personal information that were disclosed by the information owner;\n" +
"The personal information that is collected from legally publicly disclosed information, such as lawful news reports, government information disclosure and other media. According to related laws and regulations, sharing and transferring de-identified personal information, that is unable to restore and relocate the individual by the recipient, is not considered as disclosure of personal information. The storing and processing of such data will not require you to be notified and obtain your consent.\u00a0\n" +

"\n" +

"4 How we protect the security of information\n" +

"4.1 Security protection measures\n" +

"We provide security for users\u2019 information in our best to prevent information leakage, loss, improper use, and unauthorized access and disclosure, etc. We use multi security protection measures to ensure the security level of the users\u2019 personal information is in reasonable range. Our measures were processed from technical protection means, management system control, system security guarantee and many other aspects.\u00a0\n" +

"We pay great attention to the security of your personal information. Therefore, we will endeavor to take reasonable security measures (from technical and administrative aspects) to protect your personal information and prevent the misuse or unauthorized access, use, modification, damage, loss, or leakage of your provided personal information.\n" +

"We will use reasonable and feasible means such as encryption technology and anonymization processing that are no less than our industry peers to protect your personal information. security protection mechanisms will be used to prevent malicious attack on your personal information.\u00a0\n" +

"We will establish a specialized security management system and data security process to ensure the security of your personal information.\n" +

"We will use strict data use and access systems to ensure that only authorized individuals can access your personal information. Security audits on data and technology will be done routinely.\u00a0\n" +

"Please understand that, due to technical limitations and potential malicious means, we cannot guarantee 100% security of your personal information though we take all reasonable measures and follow the laws and regulations. We will do our best to ensure the security of your provided personal information.\n" +

"You know and understand that the system and communication network you connect with to access our services might have issues due to uncontrollable factors. Therefore, we highly recommend you take proactive measures (including but are not limited to use complex passwords, routinely change passwords, and keep your personal information such as your account passwords to yourself) to protect your personal information.\u00a0\n" +

"We will formulate and activate the emergency response plan during information security incidents and do our best to minimize the impact and consequences. Once an information security incident occurs, we will notify you with the basic situations, potential impacts, our resolution, recommendations for risk prevention and reduction, and remedies for you in accordance with laws and regulations. We will promptly notify you of the related events in the form of notifications, emails, letters. text messages, etc. We will take reasonable and effective manner to release announcements if you are hard to reach. Meanwhile, we will report the resolution record of the incident to relevant regulatory departments in accordance with their requirements.\u00a0\n" +

"4.2 Security incident handling measures\n" +

"In the event of security incidents such as leakage, damage, or loss of personal information, we will activate our emergency plans to prevent the expansion of the incident. We will update you with the basic situation, our resolutions and remedies of the incident, and our recommendations in the form of notification and emails during security incidents.\u00a0 We will issue warnings through announcements and other means if you are difficult to reach individually.\u00a0\n" +

"\n" +

"5 Managing your personal information\n" +

"In our service of the nOc App, we designed the corresponding operation settings in our products for you to access and modify your personal information and protect your rights of authorizing your personal information access and account cancellation. You can refer to the following instructions to operate your settings. In addition, we have a complaint reporting channel, and your comments will be received and processed.\u00a0\n" +

"You can access and manage your personal information through the following steps.\u00a0\n" +

"5.1 Access and modify personal information\n" +

"To access your avatar, username, gender, birthdates, personal signature, nOc App ID, phone number, and other information; click the corresponding tab to modify user information: after opening the nOc App, click home, then enter the settings page by clicking the personal information tab.\u00a0\n" +

"5.2 Account cancellation\n" +

"To protect the security of users\u2019 privacy. please operate in the following steps to cancel account:\n" +

"After opening the nOc App, click Home - Personal information settings - Account security and management - Account cancellation, and cancel your account with security verification.\u00a0\n" +

"\n" +

"In addition, according to the requirements of laws and regulations, we can not respond to your request in the following cases.\u00a0\n" +

"Cases that directly related to national and national defense security;\n" +
"Cases that directly related to public safety, public health, and major public interests;\n" +
"Cases that directly related to criminal investigation, prosecution, trial and execution of judgments;\n" +
"Cases that have sufficient evidence to show that the personal information has subjective malice or abuse of rights;\u00a0\n" +
"Cases that will cause serious damage to the rights and interests of you, other individuals and organizations in response to your requests;\n" +
"Cases that involve trade secrets.\u00a0\n" +

"\n" +

"6 Terms of Use for Minors\n" +

"We value the importance of protecting the minors\u2019 personal information. According to relevant laws and regulations, if you are under 18 years of age, you should read and agree to this Policy under the supervision and guidance of your parents or other guardians before using the nOc App services. If you are the guardian of the minor, please contact us through the listed contact information in this policy when you have a relevant question about the personal information of your minor. As for the collected minor\u2019s personal information that was authorized by the parents or guardians, we will use, share, transfer, or disclose this information with the parents\u2019 or the guardians\u2019 consent, or if it\u2019s necessary to protect the minor.\u00a0\n" +

"\n" +

"7 Amendments and Notices of Privacy Policy\n" +

"Our Privacy Policy is subject to future changes. We will not limit your rights under this Policy without your explicit consent. As for major future changes, we will notice you through announcements in the nOc App or pop-up reminders. The previous versions of this Policy will be archived for your review.\u00a0\n" +

"\n" +

"8 Contact us\n" +

"You can contact us in the following ways, and we will respond to your request as soon as possible:\n" +
"You can contact us through the nOc App customer service if you have any questions, comments, or suggestions about this Policy.\u00a0\n" +
"You can send emails to feedback@service.example to contact us if you have complaints, suggestions, or questions about your or the minor\u2019s personal information.\u00a0\n" +
"We will review the issue as soon as possible and respond within 15 workdays.\u00a0\n" +
"The copyright of this Privacy Policy is owned by us. We have the right to explain and modify it to the extent permitted by laws.\u00a0\n" +

"\n" +

"ACME HOLDINGS INC.";




    /**
     * Run by confirm() before the dialog is dismissed, whether confirm() came from the agree
     * button or from outside code. Null means agreeing only dismisses. It is read when confirm()
     * runs rather than captured in onCreate, so it may be set or replaced after the dialog is
     * shown. Because the field is public, direct assignment has the same effect as
     * setConfirmCallback.
     */
    public Runnable confirmCallback;

    /**
     * Counterpart of confirmCallback, used by refuse(). In mode 1 the refuse button is removed
     * from the layout, so there this runs only if code calls refuse() itself. Null means refusing
     * only dismisses the dialog.
     */
    public Runnable cancelCallback;

    /**
     * Layout selector read once in onCreate. Only the value 1 changes anything: it switches to the
     * single-button layout. The default 0, and every other value, keep both buttons and the
     * layout's own content height.
     */
    public int mode = 0;

    /**
     * Takes effect only if called before onCreate runs, which the platform does once, the first
     * time the dialog is created or shown. A later call updates the field but leaves the already
     * built layout untouched. Setting 0 after a mode 1 onCreate does not bring the refuse button
     * back.
     */
    public void setMode(int mode) {
        // Any int is stored without checks; onCreate treats every value other than 1 the same as
        // 0.
        this.mode = mode;
    }

    /**
     * Stores the Runnable that refuse() runs; passing null clears it. Only one callback is kept,
     * so a later call replaces the previous one rather than adding to it.
     */
    public void setCancelCallback(Runnable callback) {
        cancelCallback = callback;
    }

    /**
     * Stores the Runnable that confirm() runs; as with the cancel setter, a second call replaces
     * the first and null clears it. It can be called before or after show(), since confirm() reads
     * the field at the moment it runs.
     */
    public void setConfirmCallback(Runnable callback) {
        confirmCallback = callback;
    }

    /**
     * Overrides the base class hook that maps a LayoutInflater to this dialog's
     * DialogAgreementBinding. Every view this class touches is then reached through getBinding().
     */
    @Override
    public Function1<LayoutInflater, DialogAgreementBinding> createBinding() {
        // The method reference binds to the generated one-argument inflate(LayoutInflater)
        // overload, the only one whose shape matches Function1. The three-argument overload, which
        // takes a parent and an attach flag, would not fit. Binding classes are generated from a
        // layout file, so renaming views there changes the field names onCreate relies on.
        return DialogAgreementBinding::inflate;
    }

    /**
     * Construction does no view work; layout, text and listeners are all set up in onCreate.
     * setMode and the callback setters may therefore be called in any order between construction
     * and show().
     */
    public AgreementDialog(Context context) {
        // Passes R.style.AgreementDialogStyle as the dialog theme. Showing a dialog needs a window
        // token, which an Activity context supplies. The dialog's context, built from this one, is
        // also what onCreate uses for strings, dimensions and navigation.
        super(context, R.style.AgreementDialogStyle);
    }

    /**
     * Builds the dialog in a fixed order: body text by locale, title, the two links and their
     * click handlers, the mode 1 layout change, the cancel flags, then the button listeners.
     * Because the mode branch lives here, mode has to be set before this runs, and the platform
     * runs it only once per dialog instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, ahead of every getBinding() use below, so no view is
        // touched before the base class's own onCreate has run.
        super.onCreate(savedInstanceState);
        // The locale is checked once, here. If the system language changes while this instance
        // exists, the body keeps the language chosen at creation, and only a new instance picks up
        // the change. Any locale that LocaleUtils does not class as Chinese gets the English text.
        if (LocaleUtils.INSTANCE.isChineseLocale()) {
            // Chinese branch: the static string goes in as plain text, so its \n escapes become
            // line breaks in tvContent.
            getBinding().tvContent.setText(chineseAgreement);
        } else {
            // Fallback for every other locale; there is no third language. A device set to French,
            // for example, sees the English body, while the title and links come from the app's
            // string resources as resolved for that locale.
            getBinding().tvContent.setText(englishAgreement);
        }
        // Replaces the static title with the localized resource string, so the literal from the
        // field declaration is never what the title view shows. The field is static, so this write
        // also changes what every other instance and outside reader sees.
        title = getContext().getString(R.string.agreement_title);
        // Shows the value just written instead of calling getString again, so the view and the
        // static field hold the same string after this line.
        getBinding().tvTitle.setText(title);
        // The about-link text comes from R.string.about_link, passed through
        // HtmlTextHelper.parseHtml with this dialog's context, and the returned CharSequence is
        // what tvAboutLink displays. The listener below is registered on the TextView as a whole,
        // so a tap anywhere on it reaches onClick regardless of the text.
        getBinding().tvAboutLink.setText(HtmlTextHelper.INSTANCE.parseHtml(getContext(), getContext().getString(R.string.about_link)));
        // The target URL is GameHttpClient.pathPrefix with "web/about?moreBtn=hidden" appended, and no
        // separator is added. baseUrl must therefore end in "/", or "web" fuses with its last path
        // segment. The route "/chs/LevelWeb" and the extra key "webUrl" must match what the
        // destination reads. The dialog is not dismissed, so it stays underneath the opened page.
        getBinding().tvAboutLink.setOnClickListener(new View.OnClickListener() {
            // View.OnClickListener has no getContext() of its own, so inside this anonymous class
            // getContext() resolves to the enclosing dialog's method. The page therefore opens
            // with the dialog's context, not the clicked view's.
            @Override
            public void onClick(View v) {
                // When ClickInvoker.onClick(v) returns true, the tap is dropped and nothing
                // navigates.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                //跳转  关于  web
                ARouter.getInstance().build("/chs/LevelWeb")
                        .withString("webUrl", GameHttpClient.pathPrefix + "web/about?moreBtn=hidden")
                        .navigation(getContext());
            }
        });

        // The privacy-link text from R.string.privacy_link goes through the same
        // HtmlTextHelper.parseHtml call as the about link. As there, the click listener covers the
        // whole tvPrivacyLink view.
        getBinding().tvPrivacyLink.setText(HtmlTextHelper.INSTANCE.parseHtml(getContext(), getContext().getString(R.string.privacy_link)));
        // This builds the privacy page the same way as the about link: GameHttpClient.pathPrefix followed
        // directly by "web/privacy?moreBtn=hidden". The same trailing-slash and route-key rules
        // apply, and the dialog stays open.
        getBinding().tvPrivacyLink.setOnClickListener(new View.OnClickListener() {
            // getContext() again resolves to the enclosing dialog, so both links navigate with the
            // same context.
            @Override
            public void onClick(View v) {
                // A true result from ClickInvoker.onClick(v) ends the handler without opening the
                // privacy page.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                //跳转  隐私协议  web
                ARouter.getInstance().build("/chs/LevelWeb")
                        .withString("webUrl", GameHttpClient.pathPrefix + "web/privacy?moreBtn=hidden")
                        .navigation(getContext());
            }
        });

        // Single-button mode: hide the refuse button and enlarge the content area
        if (mode == 1) {
            // GONE rather than INVISIBLE, so the spacer takes no space in the layout instead of
            // leaving an empty gap where it stood.
            getBinding().refuseSpacer.setVisibility(View.GONE);
            // With the refuse button gone, there is no on-screen way to refuse in this mode;
            // refuse() and cancelCallback are reachable only from code. The listener attached to
            // btnRefuse further down is still set, but a GONE view receives no taps.
            getBinding().btnRefuse.setVisibility(View.GONE);
            // The cast holds only while clContent's parent in the layout is a ConstraintLayout;
            // any other parent gives a different params class, and this line throws
            // ClassCastException. The params object is the view's own and is changed in place
            // below.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().clContent.getLayoutParams();
            // The new height is the agreement_content_height dimension in whole pixels plus 60 dp
            // converted by AutoSizeUtils. For example, a base dimension of 400.6 px is truncated
            // to 400 by getDimensionPixelOffset; if dp2px turns 60 dp into 180 px, the height
            // becomes 580 px. This fixed pixel value replaces whatever height the layout file gave
            // clContent.
            params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.agreement_content_height) + AutoSizeUtils.dp2px(getContext(), 60);
            // Assigning the params back makes the view request a new layout. Editing the height
            // field alone would not, so the taller size would wait for some other layout pass.
            getBinding().clContent.setLayoutParams(params);
            // The agree button gets the R.string.agreement_single_button text, but its listener is
            // still onAgreeClick. Pressing it runs confirmCallback and dismisses, just like agree
            // in the two-button layout.
            getBinding().btnAgree.setText(getContext().getString(R.string.agreement_single_button));
        }

        // Touches outside the dialog window are ignored, so tapping the area behind the dialog
        // does not close it.
        setCanceledOnTouchOutside(false);
        // With cancelable off, back presses do not cancel the dialog either. It closes only
        // through confirm(), refuse() or an explicit dismiss() from code, and only the first two
        // run a callback.
        setCancelable(false);

        // Method references to the private handlers below. They are attached after the mode
        // branch, so in mode 1 the agree button keeps its changed text and still routes to
        // confirm().
        getBinding().btnAgree.setOnClickListener(this::onAgreeClick);
        // Attached in every mode, but in mode 1 the button is GONE, so no tap ever reaches this
        // listener.
        getBinding().btnRefuse.setOnClickListener(this::onRefuseClick);
    }

    /**
     * Adapter with the View.OnClickListener signature so it can be passed as a method reference.
     * It ignores the clicked view and goes straight to confirm(), the same path outside code can
     * call.
     */
    private void onAgreeClick(View view) {
        confirm();
    }

    /**
     * Same adapter role for the refuse button: it forwards to refuse() and ignores the view.
     */
    private void onRefuseClick(View view) {
        refuse();
    }

    /**
     * Public so the host can accept on the user's behalf through the same path as the button. The
     * callback runs first and dismiss() second, so the dialog is still showing while the callback
     * runs. If the callback throws, dismiss() is never reached and the dialog stays open. Nothing
     * guards against a second call, so calling confirm() twice runs confirmCallback twice.
     */
    public void confirm() {
        // The null check makes the callback optional; without one, agreeing just closes the
        // dialog.
        if (confirmCallback != null) {
            confirmCallback.run();
        }
        // dismiss() and not cancel(), so an OnDismissListener registered on the Dialog fires but
        // an OnCancelListener does not. Hosts should react through the Runnables or a dismiss
        // listener.
        dismiss();
    }

    /**
     * Mirror of confirm() for declining: cancelCallback runs before dismiss(), a throw from it
     * leaves the dialog open, and repeated calls repeat the callback. In mode 1 this method is the
     * only way to reach cancelCallback, since the refuse button is hidden.
     */
    public void refuse() {
        // A null cancelCallback means refusing does nothing beyond closing the dialog.
        if (cancelCallback != null) {
            cancelCallback.run();
        }
        // As in confirm(), this is dismiss() and not cancel(), so declining is not reported to a
        // Dialog OnCancelListener.
        dismiss();
    }
}
