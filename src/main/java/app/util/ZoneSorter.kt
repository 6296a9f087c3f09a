package app.util

import com.renrador.gbr.network.input.ZoneExtended
import java.util.Collections

object ZoneSorter {
    class ZoneComparator : Comparator<ZoneExtended> {
        override fun compare(o1: ZoneExtended, o2: ZoneExtended): Int {
            return compareByAlarmTime(o1, o2)
        }

        fun compareByAlarmTime(
            o1: ZoneExtended,
            o2: ZoneExtended
        ): Int {
            // Zones without an alarm go last. A zone with an alarm must have alarm_time and its
            // __datetime__ set, or the sort throws.
            return when {
                (o1.alarmZone == null && o2.alarmZone == null) -> 0
                (o1.alarmZone == null) -> 1
                (o2.alarmZone == null) -> -1
                else -> DateHelper.compareDates(
                    o1.alarmZone!!.alarm_time!!.__datetime__!!,
                    o2.alarmZone!!.alarm_time!!.__datetime__!!
                )
            }
        }
    }

    /**
     * Sorts a zone list by the alarm time, new ones for the alarm would appear first, the oldest ones last
     *
     * @param items     zone list to sort
     * @return a sorted by alarm time zone list
     */
    fun sortByAlarmTime(items: MutableList<ZoneExtended>): MutableList<ZoneExtended> {
        // Sorts in place and returns the same list. Times that cannot be parsed compare as equal.
        Collections.sort(items, ZoneComparator())
        return items
    }
}
