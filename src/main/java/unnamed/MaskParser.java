/*
 * Builds an om mask from a run of named values read from an fp reader, with an hj composition.
 * Each name is checked against pt, inv, o and mode. pt fills maskPath, inv fills inverted and o
 * fills opacity, while mode is read as a string and mapped to an om.a mask mode; values under any
 * other name go to reader.T(). Names may come in any order. A name that never appears leaves its
 * value null, or false for inverted.
 */
package unnamed;

import java.io.IOException;

public class MaskParser {
   public static om a(fp reader, hj composition) throws IOException {
      reader.f();
      om.a maskMode = null;
      am maskPath = null;
      wl opacity = null;
      boolean inverted = false;

      while(reader.y()) {
         String name = reader.E();
         int keyIndex = -1;
         // The hashCode switch picks a branch quickly, and equals inside each case rules out other
         // strings with the same hash, which leaves keyIndex at -1.
         switch(name.hashCode()) {
         case 111:
            if (name.equals("o")) {
               keyIndex = 3;
            }
            break;
         case 3588:
            if (name.equals("pt")) {
               keyIndex = 0;
            }
            break;
         case 104433:
            if (name.equals("inv")) {
               keyIndex = 1;
            }
            break;
         case 3357091:
            if (name.equals("mode")) {
               keyIndex = 4;
            }
         }

         // keyIndex is never 2, so any name other than the four falls to default. default sits
         // before case 3, but since every case breaks, the order does not change the result.
         switch(keyIndex) {
         case 0:
            maskPath = tn.k(reader, composition);
            break;
         case 1:
            inverted = reader.A();
            break;
         default:
            reader.T();
            break;
         case 3:
            opacity = tn.h(reader, composition);
            break;
         case 4:
            String mode = reader.F();
            int modeIndex = -1;
            // Maps a to add, i to intersect, n to none and s to subtract. For example, mode "x"
            // keeps modeIndex -1 and falls to the default.
            switch(mode.hashCode()) {
            case 97:
               if (mode.equals("a")) {
                  modeIndex = 0;
               }
               break;
            case 110:
               if (mode.equals("n")) {
                  modeIndex = 2;
               }
               break;
            case 115:
               if (mode.equals("s")) {
                  modeIndex = 3;
               }
               break;
            case 105:
               if (mode.equals("i")) {
                  modeIndex = 1;
               }
            }

            switch(modeIndex) {
            case 0:
               maskMode = om.a.MASK_MODE_ADD;
               break;
            case 1:
               // Intersect is stored as MASK_MODE_INTERSECT, and this message is passed to
               // composition.a.
               composition.a("Animation contains intersect masks. They are not supported but will be treated like add masks.");
               maskMode = om.a.MASK_MODE_INTERSECT;
               break;
            case 2:
               maskMode = om.a.MASK_MODE_NONE;
               break;
            case 3:
               maskMode = om.a.MASK_MODE_SUBTRACT;
               break;
            default:
               // Any unrecognised mode string is passed to lp.c and becomes MASK_MODE_ADD.
               lp.c("Unknown mask mode " + mode + ". Defaulting to Add.");
               maskMode = om.a.MASK_MODE_ADD;
            }
         }
      }

      reader.r();
      return new om(maskMode, maskPath, opacity, inverted);
   }
}
