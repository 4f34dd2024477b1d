/*
 * Paint subclass whose constructors optionally install a PorterDuffXfermode for the given mode,
 * with or without Paint flags.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class PorterDuffPaint extends Paint{

    public PorterDuffPaint(){
        super();
    }

    public PorterDuffPaint(int flags){
        super(flags);

    }

    public PorterDuffPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public PorterDuffPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Empty override, so a locale list passed here never reaches Paint and is ignored.
     */
    @Override
    public void setTextLocales(LocaleList localeList) { }
}
