/*
 * Builds three shared lookup lists for font selection, once, when the class is first used: the
 * font families installed on the local machine, the PDF font names and the PDF font encodings. The
 * three static blocks run in the order written and fill the public static fields directly. Every
 * reader sees the same Vector and array instances, and nothing here copies them. NAME_V and
 * FONT_NAME_ARY are filled in the same loop, so the same index in each refers to the same family.
 */
package com.cyrenor.reporttool.data.report;

import java.awt.GraphicsEnvironment;
import java.util.Vector;

/**
 * Holds the available system font names, the PDF font names and the PDF font encodings.
 * System fonts starting with "AR Min" are skipped.
 */
public class FontAttr {	
	/**
	 * Each entry is a family name with all spaces removed, e.g. "Times New Roman" becomes
	 * "TimesNewRoman". Index i matches FONT_NAME_ARY[i].
	 */
	public static Vector NAME_V;
	/**
	 * Holds the same families as NAME_V, spelled as the system reports them, with spaces kept.
	 */
	public static String [] FONT_NAME_ARY;
	static {
		String name_ary[] = GraphicsEnvironment.getLocalGraphicsEnvironment()
					.getAvailableFontFamilyNames();
		// Sized for every reported family; families that are skipped only leave spare capacity,
		// not empty slots.
		NAME_V=new Vector(name_ary.length);
		Vector font=new Vector();
		for ( int i = 0; i < name_ary.length; i++) {
			// The prefix test is case-sensitive and looks only at the start of the name; a
			// matching family is left out of both lists.
			if (name_ary[i].startsWith("AR Min")) {
				continue;
			}
			NAME_V.add(name_ary[i].replaceAll(" ", ""));
			font.add(name_ary[i]);
		}
		// The array is sized from the filtered count, so copyInto fills it exactly. If no fonts
		// remain, both lists are empty.
		FONT_NAME_ARY=new String[font.size()];
		font.copyInto(FONT_NAME_ARY);
	}
	
	public static Vector PDF_FONT_NAME_ARY;
	static {
		PDF_FONT_NAME_ARY=new Vector();		
		// Each PDFFont gets the name twice; the second string differs only for the CJK entries,
		// where a language in parentheses follows. The first fourteen are the standard PDF base
		// fonts and the last seven are CJK fonts, kept in insertion order.
		PDF_FONT_NAME_ARY.add(new PDFFont("Helvetica","Helvetica"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Helvetica-Bold","Helvetica-Bold"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Helvetica-BoldOblique","Helvetica-BoldOblique"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Helvetica-Oblique","Helvetica-Oblique"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Courier","Courier"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Courier-Bold","Courier-Bold"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Courier-BoldOblique","Courier-BoldOblique"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Courier-Oblique","Courier-Oblique"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Symbol","Symbol"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Times-Roman","Times-Roman"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Times-Bold","Times-Bold"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Times-BoldItalic","Times-BoldItalic"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("Times-Italic","Times-Italic"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("ZapfDingbats","ZapfDingbats"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("STSong-Light","STSong-Light (Chinese Simplified)"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("MHei-Medium","MHei-Medium (Chinese traditional)"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("MSung-Light","MSung-Light (Chinese traditional)"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("HeiseiKakuGo-W5","HeiseiKakuGo-W5 (Japanese)"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("HeiseiMin-W3","HeiseiMin-W3 (Japanese)"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("HYGoThic-Medium","HYGoThic-Medium (Korean)"));		
		PDF_FONT_NAME_ARY.add(new PDFFont("HYSMyeongJo-Medium","HYSMyeongJo-Medium (Korean)"));		
	}
	
	public static Vector PDF_FONT_ENCODING_ARY;
	static {
		PDF_FONT_ENCODING_ARY=new Vector();		
		// Each entry pairs an encoding name with a label: nine Windows code pages from CP1250 to
		// CP1258, ten CJK encodings in H and V pairs, then Identity-H and Identity-V. That makes
		// 21 entries, kept in insertion order.
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("CP1250","CP1250 (Central European)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("CP1251","CP1251 (Cyrillic)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("CP1252","CP1252 (Western European ANSI aka WinAnsi)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("CP1253","CP1253 (Greek)"));
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("CP1254","CP1254 (Turkish)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("CP1255","CP1255 (Hebrew)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("CP1256","CP1256 (Arabic)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("CP1257","CP1257 (Baltic)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("CP1258","CP1258 (Vietnamese)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("UniGB-UCS2-H","UniGB-UCS2-H (Chinese Simplified)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("UniGB-UCS2-V","UniGB-UCS2-V (Chinese Simplified)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("UniCNS-UCS2-H","UniCNS-UCS2-H (Chinese traditional)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("UniCNS-UCS2-V","UniCNS-UCS2-V (Chinese traditional)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("UniJIS-UCS2-H","UniJIS-UCS2-H (Japanese)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("UniJIS-UCS2-V","UniJIS-UCS2-V (Japanese)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("UniJIS-UCS2-HW-H","UniJIS-UCS2-HW-H (Japanese)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("UniJIS-UCS2-HW-V","UniJIS-UCS2-HW-V (Japanese)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("UniKS-UCS2-H","UniKS-UCS2-H (Korean)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("UniKS-UCS2-V","UniKS-UCS2-V (Korean)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("Identity-H","Identity-H (Unicode with horizontal writing)"));		
		PDF_FONT_ENCODING_ARY.add(new PDFFontEncoding("Identity-V","Identity-V (Unicode with vertical writing)"));		
	}
}
