/*
 * Mutable year, month and day holder whose string form joins the three numbers with unpadded
 * slashes.
 */
package com.teltebex.notif.widget.calendar.prime.common

data class DateHolder (
                   var year       : Int,
                   var month      : Int,
                   var dayOfMonth : Int
) {
    override fun toString() : String {
        return "$year/$month/$dayOfMonth"
    }
}
