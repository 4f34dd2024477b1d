/*
 * Appends one element to an Appendable, choosing how to turn it into text by the transform and the
 * element's type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public class AppendableUtilsKt {

   public static final <T> void appendElement(Appendable appendable, T element, Transformer<? super T, ? extends CharSequence> transform) throws IOException {
      Intrinsics.checkNotNullParameter(appendable, "$this$appendElement");
      // A given transform takes priority over every type check.
      if (transform != null) {
         appendable.append((CharSequence)transform.transform(element));
      } else if (element != null ? element instanceof CharSequence : true) {
         appendable.append((CharSequence)element);
      } else if (element instanceof Character) {
         appendable.append(((Character)element).charValue());
      } else {
         // Any other value goes through String.valueOf, so the Integer 42 is appended as "42".
         CharSequence text = (CharSequence)String.valueOf(element);
         appendable.append(text);
      }

   }
}
