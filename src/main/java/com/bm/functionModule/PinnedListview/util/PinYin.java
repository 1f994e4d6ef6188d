/*
 * Converts text to pinyin with pinyin4j one character at a time, using the library's lower-case,
 * toneless format with ü written as v.
 */
package com.bm.functionModule.PinnedListview.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYin {

    /** Chinese characters become lower-case pinyin without tones; other characters stay. */
    public static String getPinYin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                // Gives null or no readings for characters that are not Chinese, and those
                // characters are then copied through unchanged.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A character with several readings keeps only the first, and readings are joined with
            // no separator between characters.
            sb.append(pinyin == null || pinyin.length == 0 ? String.valueOf(c) : pinyin[0]);
        }
        return sb.toString();
    }
}
