/*
 * Six static final int arrays of attribute ids. Some ids recur across arrays: 16843173 opens both
 * themeAttrs and paddingAttrs, and gravityAttrs repeats ids from viewAttrs and layoutAttrs.
 */
package ui.attrs;

public abstract class StyleableIds     {
  public static final int[] themeAttrs=new int[]{16843173,16843551,16844359,2130903089,2130903665};
  public static final int[] viewAttrs=new int[]{2130903558,2130903559,2130903560,2130903561,2130903562,2130903563,2130903564,2130903565};
	  public static final int[] layoutAttrs=new int[]{16844082,16844083,16844095,16844143,16844144,2130903556,2130903566,2130903567,2130903568,2130904268};
  public static final int[] gravityAttrs=new int[]{2130903564,2130903565,2130903567};
  public static final int[] marginAttrs=new int[]{16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
  public static final int[] paddingAttrs=new int[]{16843173,16844052};}
