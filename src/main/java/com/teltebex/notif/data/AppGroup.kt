/*
 * Defines a Room row for a named group of app package names that can also be passed in a Parcel
 * between Android components. Four default groups are recognised by fixed ids 1 to 4 together with
 * isDefaultGroup, and each maps to its own tab id; any other group gets a tab id derived from its
 * row id. iconId is an index into DatabaseHolder.iconResList. writeToParcel and CREATOR must write
 * and read the fields in the same order, including isSelected, which Room does not store.
 */
package com.teltebex.notif.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.notif.core.common.DatabaseHolder
import com.teltebex.notif.R

@Entity(tableName= "app_group_table")
data class AppGroup (
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name="group_name")
    var groupName: String,
    @ColumnInfo(name = "priority")
    var priority: Int,
    @ColumnInfo(name="create_time")
    var createTime: Long = System.currentTimeMillis(),

    @ColumnInfo(name="color")
    var color: String,
    //Index used to look up the icon drawable
    @ColumnInfo(name="iconId")
    var iconId: Int = 0,
    @ColumnInfo(name="type")
    var type: Int,
    //If TRUE the user can edit the group
    @ColumnInfo(name="allow_edit")
    var allowEdit: Boolean,
    //If TRUE a settings menu can be shown for the group
    @ColumnInfo(name="has_settings_menu")
    var hasSettingMenu: Boolean,
    //If TRUE this group is visible to the user otherwise it is invisible
    @ColumnInfo(name="is_visible")
    var isVisible: Boolean,
    //If TRUE this group is the default one (all apps, chat, favorites etc...)
    @ColumnInfo(name="is_default_group")
    var isDefaultGroup: Boolean,

    //List of app's packagenames
    @ColumnInfo(name="app_pkg_list")
    var appPkgList: ArrayList<String> ,

    @Ignore
    var isSelected:Boolean
):Parcelable{

    //Default empty constructor with 0 id
    constructor() : this(0,"",0,
        System.currentTimeMillis(),"#FFFFFF",0,0,true,true,true,false, ArrayList(),false)
    /**
     * Id 0 lets Room assign the key on insert. Priority and type start at 0, the edit, settings
     * and visible flags start true, the group is not a default one, and it starts with no
     * packages.
     */
    constructor(groupName: String, color: String, icon:Int) : this(0,groupName,0,
        System.currentTimeMillis(),color,icon,0,true,true,true,false, ArrayList(),false)


    /**
     * Checks only that iconId is not negative; an index past the end of the icon list is handled
     * by iconDrawableResFromIconId.
     */
    val isValid:Boolean
        get()=!TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(color) && iconId>=0 && type>=0

    /**
     * Both the id and the flag must match, so a user group whose row id happens to be 2 is not the
     * favorites group.
     */
    val isFavoriteGroup: Boolean
        get() {
            return id == 2 && isDefaultGroup
        }
    val isAllGroup: Boolean
        get() {
            return id == 4 && isDefaultGroup
        }
    val isChatGroup: Boolean
        get() {
            return id == 3 && isDefaultGroup
        }
    val isNewGroup: Boolean
        get() {
            return id == 1 && isDefaultGroup
        }

    /**
     * Default groups are checked in the order new, favorite, chat, all. Any other group adds 1000
     * to its row id, so id 7 gives tab id 1007.
     */
    val appGroupTabId: Int
        get() {
            var appGroupTabId: Int
            if (isNewGroup) {
                appGroupTabId = R.id.tab_new
                return appGroupTabId
            } else if (isFavoriteGroup) {
                appGroupTabId = R.id.tab_favorite
                return appGroupTabId
            } else if (isChatGroup) {
                appGroupTabId = R.id.tab_chat
                return appGroupTabId
            } else if (isAllGroup) {
                appGroupTabId = R.id.tab_all
                return appGroupTabId
            } else {
                appGroupTabId = id + 1000
                return appGroupTabId
            }
        }
    /**
     * An index past the end falls back to the first icon. With 10 icons, iconId 12 gives
     * iconResList[0].
     */
    val iconDrawableResFromIconId: Int
        get() {
            return if (iconId < DatabaseHolder.iconResList.size) {
                DatabaseHolder.iconResList[iconId]
            } else {
                DatabaseHolder.iconResList[0]
            }
        }

    /**
     * Booleans are written as 1 or 0. The package list is written as its size followed by each
     * string, so the reader knows how many strings to take.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(groupName)
        parcel.writeInt(priority)
        parcel.writeLong(createTime)
        parcel.writeString(color)
        parcel.writeInt(iconId)
        parcel.writeInt(type)
        parcel.writeInt(if (allowEdit) 1 else 0)
        parcel.writeInt(if (hasSettingMenu) 1 else 0)
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (isDefaultGroup) 1 else 0)
        // Write app package list
        parcel.writeInt(appPkgList.size)
        for (app in appPkgList) {
            parcel.writeString(app)
        }
        //Ignored fields
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Reads the fields back in exactly the order writeToParcel wrote them, and treats any
         * nonzero int as true.
         */
        @JvmField val CREATOR: Parcelable.Creator<AppGroup> = object : Parcelable.Creator<AppGroup> {
        override fun createFromParcel(parcel: Parcel): AppGroup {
            // Read the properties from the parcel
            val id = parcel.readInt()
            val groupName = parcel.readString()
            val priority = parcel.readInt()
            val createTime = parcel.readLong()
            val color = parcel.readString()
            val iconId = parcel.readInt()
            val type = parcel.readInt()
            val allowEdit = parcel.readInt() != 0
            val hasSettingMenu = parcel.readInt() != 0
            val isVisible = parcel.readInt() != 0
            val isDefaultGroup = parcel.readInt() != 0

            //Finally read the arrayList of app package list
            //Read array size
            val size = parcel.readInt()
            // The size read just before is used as the initial capacity. The loop runs size times,
            // so a size of 0 adds nothing.
            val appPkgList = ArrayList<String>(size)
            for (i in size downTo 1) {
                appPkgList.add(parcel?.readString()!!)
            }
            //finally read Ignored ones
            val isSelected=parcel.readInt()!=0
            // If the parcel holds a null name or colour, the !! throws a NullPointerException
            // instead of building a group.
            return AppGroup(id, groupName!!, priority, createTime, color!!, iconId, type,
                allowEdit, hasSettingMenu, isVisible, isDefaultGroup, appPkgList,isSelected)
        }

        // The array is filled with nulls, as the Parcelable.Creator contract expects.
        override fun newArray(size: Int): Array<AppGroup?> {
            return arrayOfNulls(size)
        }
    }
    }
}
