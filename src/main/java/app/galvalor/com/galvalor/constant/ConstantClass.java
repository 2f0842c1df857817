package app.galvalor.com.galvalor.constant;

public class ConstantClass {


    //HeadUrl
    public static final String URL_HEAD="http://203.0.113.10:8081/";


    //CenterUrl
    public static final String URL_CENTER="bbAppService";

}
