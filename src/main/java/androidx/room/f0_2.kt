package androidx.room

typealias f0_2 = RoomOpenDelegate.ValidationResult
