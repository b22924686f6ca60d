/*
 * Bundles a label resource id, an icon id and a preference value.
 */
package com.teltebex.notif.data.pojo

data class TextSizePrefItem(
    val nameResId: Int,
    val iconId: Int,
    val prefValue: Int
)
