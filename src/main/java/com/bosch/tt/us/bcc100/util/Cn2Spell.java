/*
 * Turns Chinese text into lowercase, toneless pinyin with pinyin4j, either as whole syllables or
 * as first letters, and copies other characters unchanged. All three methods reuse the one static
 * StringBuffer and clear it first, so each result is built only from its own input.
 */
package com.bosch.tt.us.bcc100.util;

import net.sourceforge.pinyin4j.PinyinHelper;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class Cn2Spell {
    /**
     * This buffer is shared by every method, and its content is overwritten by the next call.
     */
    public static StringBuffer sb = new StringBuffer();

    /**
     * 汉字转换为汉语拼音
     * @param chinese 汉字
     * @return 拼音
     */
    public static String getPinYin(String chinese) {
        sb.setLength(0);
        char[] charArray = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < charArray.length; i++) {
            //排除中文中的特殊字符
            if (charArray[i] > 128) {
                // Only chars above 128 are looked up, and for a character with several readings
                // the first one is used. For example, "中国A1" gives "zhongguoA1".
                try {
                    sb.append(PinyinHelper.toHanyuPinyinStringArray(charArray[i], defaultFormat)[0]);
                }

                catch (Exception e) {
                    // pinyin4j returns null for a char with no pinyin, such as full-width
                    // punctuation. Indexing that null throws, and the char is left out of the
                    // result.
                    e.printStackTrace();
                }
            }

            else {
                sb.append(charArray[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 返回中文的首字母
     * @param chinese 汉字
     * @return 首字母
     */
    public static String getPinYinFirstLetter(String chinese) {
        sb.setLength(0);
        // Only the first char is read, so an empty string throws here. That char's first reading
        // supplies the single letter.
        char c = chinese.charAt(0);
        //汉语拼音
        String[] pingyin = PinyinHelper.toHanyuPinyinStringArray(c);
        //判断是否是中文
        if (pingyin != null) {
            sb.append(pingyin[0].charAt(0));
        }

        else {
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * 获取汉字串拼音首字母，英文字符不变
     * @param chinese 汉字串
     * @return 汉语拼音首字母
     */
    public static String getPinYinHeadChar(String chinese) {
        sb.setLength(0);
        char[] charArray = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < charArray.length; i++) {
            //排除中文中的特殊字符
            if (charArray[i] > 128) {
                try {
                    // Only the first letter of each syllable is kept, so "中国A1" gives "zgA1".
                    sb.append(PinyinHelper.toHanyuPinyinStringArray(charArray[i], defaultFormat)[0].charAt(0));
                }

                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            else {
                sb.append(charArray[i]);
            }
        }
        return sb.toString();
    }
}
