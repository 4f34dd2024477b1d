/*
 * Runtime-retained, documented annotation for parameters, carrying a value string and an encoding
 * name that defaults to binary.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncodingHint {
    String value() default "";

    String encoding() default "binary";
}
