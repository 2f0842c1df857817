package app.galvalor.com.galvalor.constant;

public class ConstantClass {


    //HeadUrl, set by the system property bbapp.url
    public static final String URL_HEAD=System.getProperty("bbapp.url","http://203.0.113.10:8081/");


    //CenterUrl
    public static final String URL_CENTER="bbAppService";

}
