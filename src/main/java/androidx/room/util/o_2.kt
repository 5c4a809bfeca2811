package androidx.room.util

typealias o_2 = TableInfo.Column

/** A table column, with the arguments in the order the code passes them. */
fun o_2(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int) =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
