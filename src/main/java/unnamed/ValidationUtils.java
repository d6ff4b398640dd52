package unnamed;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ValidationUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isPhoneNumber(String phone) {
        return isValidPhone(phone);
    }

    /**
     * Checks a resident ID card number (18 digits, the last may be X; or the old 15 digits):
     * returns "有效" when valid, otherwise what is wrong with it, also when the birth date is no
     * real date.
     */
    public static String validateIdCard(String idCard) throws ParseException {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]|\\d{15}")) {
            return "身份证号码应为18位数字（末位可为X）或15位数字";
        }
        boolean longForm = idCard.length() == 18;
        String birth = longForm ? idCard.substring(6, 14) : "19" + idCard.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date birthday = format.parse(birth, new ParsePosition(0));
        if (birthday == null || birthday.after(new Date()) || birth.compareTo("1900") < 0) {
            return "身份证号码中的出生日期无效";
        }
        if (longForm) {
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * weights[i];
            }
            if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17))) {
                return "身份证号码校验位错误";
            }
        }
        return "有效";
    }
}
