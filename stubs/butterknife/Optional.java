// Stand-in for JakeWharton's ButterKnife library (butterknife.Optional). The binding code it marks is
// already generated as the app's *_ViewBinding classes, so the annotation is only a marker.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Optional {
}
