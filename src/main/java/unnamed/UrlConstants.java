package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.AppConfig;

import java.util.Locale;

/**
 * 常量定义
 */
public interface UrlConstants {

    String funCommon10Url = "huyi_frontend_service/common?funid=10&appid=1";
    String aboutUsPagePath = "/main/AboutusPage";
    /**
     * 幸运星集市
     */
    String luckyStarMarketUrl = "huyi_frontend_service/files/html/lucky_star_market/index.html?scene=CheckScene&prdid=18503";
    String funCommon134Url = "huyi_frontend_service/common?funid=134&appid=1";
    String funCommon20Url = "huyi_frontend_service/common?funid=20&appid=1";
    String topicFunCommon130Url = "huyi_frontend_service/common?funid=130&appid=1&ifJnStep=1&topicId=";
    String funCommon46Url = "huyi_frontend_service/common?funid=46&appid=1&type=2&tab=1";
    String exitDialogFunCommon44Url = "huyi_frontend_service/common?funid=44&appid=1&sa_page_enter=%E9%80%80%E5%87%BA%E5%BC%B9%E7%AA%97";
    String funCommon7Url = "huyi_frontend_service/common?funid=7&appid=1";
    String funCommon50Url = "huyi_frontend_service/common?funid=50&appid=1";
    String funCommon95Url = "huyi_frontend_service/common?funid=95&appid=1&type=2&tab=1&back=1";
    String funCommon51Url = "huyi_frontend_service/common?funid=51&appid=1";
    String funCommon73Url = "huyi_frontend_service/common?funid=73&appid=1";
    String funCommon135Url = "huyi_frontend_service/common?funid=135&appid=1&type=";
    /**
     * 日历
     */
    String calendarIndexUrl = "https://game.provider-one.example/question-frontend/calendar/index";
    String funCommon6Url = "huyi_frontend_service/common?funid=6&appid=1";
    String funCommon54Url = "huyi_frontend_service/common?funid=54&appid=1";
    String funCommon50AltUrl = "huyi_frontend_service/common?funid=50&appid=1";

    String funCommon11Url = "huyi_frontend_service/common?funid=11&appid=1";
    String funCommon131Url = "huyi_frontend_service/common?funid=131&appid=1";
    String productFunCommon30Url = "huyi_frontend_service/common?funid=30&appid=1&prdid=" + AppConfig.getInstance().getProductId() + "&type=3";
    String productFunCommon59Url = "huyi_frontend_service/common?funid=59&appid=1&prdid=" + AppConfig.getInstance().getProductId();

    /**
     * QA协议
     */
    String qaAgreementUrl = String.format(Locale.CHINA, "https://commerce.provider-two.example/scenead-frontend/qa/agreement?prdid=%s&channel=%s", AppConfig.getInstance().getProductId(), ChannelInfo.getChannel());
    /**
     * QA隐私
     */
    String qaPolicyUrl = String.format(Locale.CHINA, "https://commerce.provider-two.example/scenead-frontend/qa/policy?prdid=%s&channel=%s", AppConfig.getInstance().getProductId(), ChannelInfo.getChannel());
}
