package my.com.galridex.customer.handlers

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HandlerDateTime {

    // DATETIME CONVERTER
    fun convertDateFormat(dateString: String, currentFormat: String, resultFormat: String): String {
        // Create a SimpleDateFormat object with the desired input format
        val inputFormat = SimpleDateFormat(currentFormat, Locale.getDefault())

        // Create a SimpleDateFormat object with the desired output format
        val outputFormat = SimpleDateFormat(resultFormat, Locale.getDefault())

        // Parse the input date string to a Date object
        val date: Date = inputFormat.parse(dateString)!!

        // Format the Date object to the desired output string
        return outputFormat.format(date)
    }

    fun extractDateTime(dateTime: String): Pair<String, String> {
        // Define the formatter based on the input format
        val mySQLSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // Define the formatter for the desired date output format
        val dateSdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        // Define the formatter for the desired time output format (12-hour format)
        val timeSdf = SimpleDateFormat("hh:mmaa", Locale.getDefault())

        // Parse the date string into a Date object
        val date: Date = mySQLSdf.parse(dateTime)!!

        // Format the Date object into the desired date and time components
        val dateString = dateSdf.format(date)
        // "hh:mmaa" puts no space before the marker, e.g. 14:07 gives "02:07PM" in an English
        // locale. The marker text follows the device locale.
        val timeString = timeSdf.format(date)

        // Return a Pair object containing the formatted date and time components
        return Pair(dateString, timeString)
    }

    fun extractDate(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(date)
    }

    fun truncateHour(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The time of day is dropped: 15:30 becomes midnight of the same day.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    fun getDayOfWeek(calendar: Calendar): String {
        // Calendar numbers Sunday as 1, but DayOfWeek numbers Monday as 1, so the match is by name
        // rather than by number.
        val dayOfWeek = when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> DayOfWeek.SUNDAY
            Calendar.MONDAY -> DayOfWeek.MONDAY
            Calendar.TUESDAY -> DayOfWeek.TUESDAY
            Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY
            Calendar.THURSDAY -> DayOfWeek.THURSDAY
            Calendar.FRIDAY -> DayOfWeek.FRIDAY
            Calendar.SATURDAY -> DayOfWeek.SATURDAY
            else -> DayOfWeek.MONDAY // Default to Monday
        }
        // The English enum name is used regardless of locale, e.g. "MONDAY" becomes "Monday".
        return dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }
    }
}
