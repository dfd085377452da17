package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 身份证号码工具类
 */
public class IdentityValidator {

    public static String NAME_CHINESE_REGEX = "^[\\u4E00-\\u9FA5\\u9FA6-\\u9FEF\\u3400-\\u4DB5]+$"; //汉字
    public static String NAME_ENGLISH_REGEX = "^[a-zA-Z]+$"; //英文
    public static String NAME_CHINESE_DOT_REGEX = "^[\\u4e00-\\u9fa5]+[·•.][\\u4e00-\\u9fa5]+$"; //汉字·汉字
    public static String NAME_ENGLISH_DOT_REGEX = "^[a-zA-Z]+[·•][a-zA-Z]+$"; //英文·英文

    public static String SPECIAL_CHARS_REGEX = "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"; //特殊字符

    public static String PHONE_REGEX = "^1[0-9]{10}$";//手机号码验证

    /*---------------------语法验证------------------------*/
    //身份证验证
    public static String ID_CARD_REGEX = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" +
            "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
    //地区
    public static String[] PROVINCE_CODES = {"11", "12", "13", "14", "15", "21", "22",
            "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};

    //每位加权因子
    public static int ID_WEIGHTS[] = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    public String[][] PROVINCE_NAMES = {{"11", "北京"}, {"12", "天津"}, {"13", "河北"},
            {"14", "山西"}, {"15", "内蒙古"}, {"21", "辽宁"}, {"22", "吉林"}, {"23", "黑龙江"},
            {"31", "上海"}, {"32", "江苏"}, {"33", "浙江"}, {"34", "安徽"}, {"35", "福建"},
            {"36", "江西"}, {"37", "山东"}, {"41", "河南"}, {"42", "湖北"}, {"43", "湖南"},
            {"44", "广东"}, {"45", "广西"}, {"46", "海南"}, {"50", "重庆"}, {"51", "四川"},
            {"52", "贵州"}, {"53", "云南"}, {"54", "西藏"}, {"61", "陕西"}, {"62", "甘肃"},
            {"63", "青海"}, {"64", "宁夏"}, {"65", "新疆"}, {"71", "台湾"}, {"81", "香港"},
            {"82", "澳门"}, {"91", "国外"}};

    public static int[] toDigitArray(char[] chars) throws NumberFormatException {
        int[] cs = new int[chars.length];
        int i = 0;
        for (char c : chars) {
            cs[i++] = Integer.parseInt(String.valueOf(c));
        }
        return cs;
    }

    /**
     * 获取身份证验证码
     */
    public static String getCheckCode(int sum) {
        int j = 0;
        String strJiaoYanMa = null;
        j = sum % 11;
        switch (j) {
            case 0:
                strJiaoYanMa = "1";
                break;
            case 1:
                strJiaoYanMa = "0";
                break;
            case 2:
                strJiaoYanMa = "x";
                break;
            case 3:
                strJiaoYanMa = "9";
                break;
            case 4:
                strJiaoYanMa = "8";
                break;
            case 5:
                strJiaoYanMa = "7";
                break;
            case 6:
                strJiaoYanMa = "6";
                break;
            case 7:
                strJiaoYanMa = "5";
                break;
            case 8:
                strJiaoYanMa = "4";
                break;
            case 9:
                strJiaoYanMa = "3";
                break;
            case 10:
                strJiaoYanMa = "2";
                break;
        }
        return strJiaoYanMa;
    }

    /**
     * 将身份证17位和对应的加权因子相乘之后，再得到和值
     */
    public static int weightedSum(int[] id) {
        int sum = 0;
        if (ID_WEIGHTS.length != id.length) return 0;
        for (int i = 0; i < id.length; ++i) {
            for (int j = 0; j < ID_WEIGHTS.length; ++j) {
                if (i == j) {
                    sum += id[i] * ID_WEIGHTS[j];
                }
            }
        }
        return sum;
    }

    /**
     * 是否为数字
     */
    public static boolean isDigits(String str) {
        boolean result = false;
        if (str != null && !"".equals(str)) {
            result = str.matches("^[0-9]*$");
        }
        return result;
    }

    /**
     * 15位身份证验证
     */
    public static boolean isValidIdCard15(String _id) {
        if (isDigits(_id)) {
            String provinceCode = _id.substring(0, 2);// 省份代码
            String dateString = _id.substring(6, 12);// 日期
            int year = Integer.parseInt(_id.substring(6, 8));// 年份
            int month = Integer.parseInt(_id.substring(8, 10));// 月份
            int day = Integer.parseInt(_id.substring(10, 12));// 日
            boolean flag = false;
            for (String code : PROVINCE_CODES) {
                if (code.equals(provinceCode)) {
                    flag = true;
                    break;
                }
            }
            if (!flag) return false;
            Date date = null;
            try {
                date = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).parse("19" + dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date == null || new Date().before(date)) return false;

            GregorianCalendar gc = new GregorianCalendar();

            int curYear = gc.get(Calendar.YEAR);
            if (1900 + year <= curYear) {
            } else {
                return false;
            }
            if (month < 1 || month > 12) {
                return false;
            }

            gc.setTime(date);
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    if (day < 1 || day > 31) {
                        return false;
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    if (day < 1 || day > 30) {
                        return false;
                    }
                    break;
                case 2:
                    if (gc.isLeapYear(gc.get(Calendar.YEAR))) {
                        if (day < 1 || day > 29) {
                            return false;
                        }
                    } else {
                        if (day < 1 || day > 28) {
                            return false;
                        }
                    }
                    break;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 验证18位身份证
     */
    public static boolean isValidIdCard18(String _id) {
        if (_id.length() != 18) {
            return false;
        }
        String number = _id.substring(0, 17);//身份证加权
        String check = _id.substring(17, 18);//身份证验证码
        if (isDigits(number)) {
            SimpleDateFormat birthFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
            birthFormat.setLenient(false);
            try {
                birthFormat.parse(number.substring(6, 14));
            } catch (ParseException e) {
                return false;
            }
            char[] chars = number.toCharArray();
            if (chars != null) {
                int[] id = new int[number.length()];
                String code = getCheckCode(weightedSum(toDigitArray(chars)));

                if (code == null) {
                    return false;
                }

                return check.equalsIgnoreCase(code);
            }
        } else {
            return false;
        }
        return true;
    }

    public static boolean isValidNameLength(String name, int start, int end, String reg) {
        //特殊字符处理
        if (name.matches(SPECIAL_CHARS_REGEX)) {
            return true;
        }

        if (name.length() <= start || name.length() >= end) {
            return false;
        }

        if (name.matches(reg)) {
            return true;
        }

        if (name.matches(NAME_CHINESE_REGEX)) {
            return true;
        }

        return false;
    }

    /**
     * 证件验证
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard.matches(ID_CARD_REGEX)) {
            if (idCard.length() == 15) {
                return isValidIdCard15(idCard);
            } else if (idCard.length() == 18) {
                return isValidIdCard18(idCard);
            }
        }
        return false;
    }

    /**
     * 验证姓名
     */
    public static boolean isValidName(String name) {
        // 汉字·汉字
        if (name.matches(NAME_CHINESE_DOT_REGEX)) {
            return isValidNameLength(name, 1, 40, NAME_CHINESE_DOT_REGEX);
        }

        // 汉字
        else if (name.matches(NAME_CHINESE_REGEX)) {
            return isValidNameLength(name, 1, 9, NAME_CHINESE_DOT_REGEX);
        }

        // 英文
        else if (name.matches(NAME_ENGLISH_REGEX)) {
            return isValidNameLength(name, 1, 40, NAME_ENGLISH_DOT_REGEX);
        }

        // 英文·英文
        else if (name.matches(NAME_ENGLISH_DOT_REGEX)) {
            return isValidNameLength(name, 1, 40, NAME_ENGLISH_DOT_REGEX);
        }

        return false;
    }

    /**
     * 校验六位数字密码：不能是六位连续升序、降序或全部相同的数字
     */
    public static boolean isValidSixDigitCode(String pwd) {
        String regex = "^(?:(\\d)(?!((?<=9)8|(?<=8)7|(?<=7)6|(?<=6)5|(?<=5)4|(?<=4)3|(?<=3)2|(?<=2)1|(?<=1)0){5})(?!\u0001{5})(?!((?<=0)1|(?<=1)2|(?<=2)3|(?<=3)4|(?<=4)5|(?<=5)6|(?<=6)7|(?<=7)8|(?<=8)9){5})){6}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(pwd);

        boolean isValid = m.matches();

        // 六位数字，且不能六位全部相同
        regex = "^(?=.*\\d+)(?!.*?([\\d])\\1{5})[\\d]{6}$";
        isValid = isValid && pwd.matches(regex);

        return isValid;
    }

    /**
     * 验证手机号码是否合法
     */
    public static boolean isValidPhone(String value) {
        return value.matches(PHONE_REGEX);
    }
}
