package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** The GMT calendar and the day and month names of HTTP dates. */
public class DateNames {

    /** The Gregorian calendar dates are taken apart with, in GMT, whatever the default locale. */
    static final Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));

    /** The day names, Sunday first. */
    static final String[] dayNames = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /** The month names of each language, January first; row 0 is English. */
    static final String[][] monthNames = {{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"}};
}
