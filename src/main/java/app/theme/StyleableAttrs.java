/*
 * Static, ordered table of twelve integer resource ids grouped as one attribute set.
 */
package app.theme;

public abstract class StyleableAttrs {

   public static final int[] ids = {
      16842948,
      16842987,
      16842993,
      2130969088,
      2130969089,
      2130969090,
      2130969091,
      2130969092,
      2130969270,
      2130969604,
      2130969671,
      2130969686
   };
}
