package unnamed;

public interface ErrorCodes {


    String CODE_3000 = "3000";
    String CODE_3002 = "3002";
    String CODE_3003 = "3003";
    String CODE_3006 = "3006";
    String CODE_3007 = "3007";
    String CODE_3008 = "3008";
    String CODE_3010 = "3010";
    String CODE_3011_A = "3011";
    String CODE_3011_B = "3011";
    String CODE_3013_A = "3013";
    String CODE_3013_B = "3013";
    String CODE_3014_A = "3014";
    String CODE_3014_B = "3014";
    String CODE_3015 = "3015";
    String CODE_3016 = "3016";
    String CODE_3017 = "3017";


    String CODE_20010 = "20010";
    String CODE_20011 = "20011";
    String CODE_20012 = "20012";
    String CODE_20013 = "20013";
    String CODE_20014 = "20014";
    String CODE_20015 = "20015";
    String CODE_20016 = "20016";
    String CODE_20017 = "20017";
    String CODE_20018 = "20018";
    String CODE_20019 = "20019";
    String CODE_20020 = "20020";
    String CODE_20021 = "20021";
    String CODE_20031 = "20031";
    String CODE_20032 = "20032";
    String CODE_20033 = "20033";

    String CODE_30050 = "30050";
    String CODE_30051 = "30051";
    String CODE_30052 = "30052";
    String CODE_30001 = "30001";
    String CODE_30002 = "30002";
    String CODE_30006 = "30006";
    String CODE_30007 = "30007";
    String CODE_30010 = "30010";
    String CODE_30011 = "30011";
    String CODE_30012 = "30012";

    String CODE_30013 = "30013";

    String CODE_30014 = "30014";
    String CODE_30015 = "30015";
    String CODE_30016 = "30016";
    String CODE_30017 = "30017";


    String CODE_30018 = "30018";
    String CODE_30019 = "30019";
    String CODE_30020 = "30020";
    String CODE_30021 = "30021";
    String CODE_30022 = "30022";
    String CODE_30023 = "30023";
    String CODE_30024 = "30024";
    String CODE_30025 = "30025";

    String CODE_30027 = "30027";
    String CODE_30029 = "30029";


    String CODE_44 = "44";
    String CODE_43 = "43";
    String CODE_42 = "42";
    String CODE_44001 = "44001";
    String CODE_44002 = "44002";
    String CODE_44003 = "44003";
    String CODE_44004 = "44004";
    String CODE_44005 = "44005";
    String CODE_44006 = "44006";
    String CODE_44007 = "44007";


    String CODE_410 = "410";
    String CODE_421 = "421";
    String CODE_422 = "422";
    String CODE_423 = "423";



    String CODE_22001 = "22001";
    String CODE_22003 = "22003";
    String CODE_24003 = "24003";


    String CODE_20 = "20";
    String CODE_21 = "21";
    String CODE_210 = "210";
    String CODE_23 = "23";

    String CODE_26 = "26";
    String CODE_27 = "27";
    String CODE_28 = "28";
    String CODE_29 = "29";

    String CODE_31 = "31";
    String CODE_30 = "30";

    String CODE_56 = "56";
}
