/*
 * Turns an epoch-millisecond timestamp into a short relative label, checking the calendar day
 * first and then counting elapsed whole days.
 */
package com.talvino.musera.util;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeAgoFormatter {
    /**
     * Branches are tried in order, so later ones only see gaps of at least a week: the week test
     * passes up to 29 days (29 gives 27/7 = 3, printed as 29/7 = 4 weeks ago), months cover up to
     * 359 days, and years divide by 360.
     */
    public static String format(long endOfListening) {
        Calendar now = Calendar.getInstance();
        Calendar playTime = Calendar.getInstance();
        playTime.setTime(new Date(endOfListening));
        // Elapsed milliseconds since the timestamp; every count below truncates this to whole
        // days.
        long playTimeInMillis = now.getTimeInMillis() - endOfListening;

        //today
        if(now.get(Calendar.YEAR) == playTime.get(Calendar.YEAR) &&
           now.get(Calendar.DAY_OF_YEAR) == playTime.get(Calendar.DAY_OF_YEAR))
            return String.valueOf(playTime.get(Calendar.HOUR_OF_DAY)) +
                    ":" + String.format(Locale.ENGLISH,"%02d", playTime.get(Calendar.MINUTE));

            //yesterday
        else if(now.get(Calendar.YEAR) == playTime.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) - playTime.get(Calendar.DAY_OF_YEAR) == 1)
            return "Yesterday";

            //last week
        else if(TimeUnit.MILLISECONDS.toDays(playTimeInMillis) < 7)
            return String.valueOf(TimeUnit.MILLISECONDS.toDays(playTimeInMillis)) + " days ago";

            //last month
        else if((int)((TimeUnit.MILLISECONDS.toDays(playTimeInMillis)-2)/7) < 4)
            return String.valueOf(TimeUnit.MILLISECONDS.toDays(playTimeInMillis)/7) + " weeks ago";

            //last year
        else if((int)(TimeUnit.MILLISECONDS.toDays(playTimeInMillis)/30) < 12)
            return String.valueOf(TimeUnit.MILLISECONDS.toDays(playTimeInMillis)/30) + " months ago";

        else
            return String.valueOf(TimeUnit.MILLISECONDS.toDays(playTimeInMillis)/360) + " years ago";
    }
}
