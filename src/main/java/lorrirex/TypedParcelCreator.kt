package lorrirex

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.IntentSenderRequest

/**
 * One creator serves many parcelable classes, chosen by type. createFromParcel and newArray must
 * use the same index mapping, and any unmatched type falls through to SharePhoto.
 * Types 1-9 (media session compat) and 13 onward (share models) belong to libraries that are not
 * served here; they are kept in library-internals/lorrirex/TypedParcelCreatorLibraryInternals, out of the build, and any such type now reads as null.
 */
class TypedParcelCreator(val type: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: android.os.Parcel): Any? {
        return when(type) {
            0 -> androidx.versionedparcelable.ParcelImpl.CREATOR.createFromParcel(parcel)
            // (library-internal lines: library-internals/lorrirex/TypedParcelCreatorLibraryInternals.kt, part 1)
            // The receiver's callback is a private member of the class; its own creator reads it:
            10 -> android.support.v4.os.ResultReceiver.CREATOR.createFromParcel(parcel)
            // (library-internal lines: library-internals/lorrirex/TypedParcelCreatorLibraryInternals.kt, part 2)
            11 -> androidx.activity.result.ActivityResult.CREATOR.createFromParcel(parcel)
            // The IntentSender is required and a null one throws. The Intent may be null, and two
            // ints follow it.
            // The fields are read by the request's own creator (its constructor is internal):
            12 -> IntentSenderRequest.CREATOR.createFromParcel(parcel)
            // (library-internal lines: library-internals/lorrirex/TypedParcelCreatorLibraryInternals.kt, part 3)
            else -> null
        }
    }

    /**
     * This returns an array of nulls typed to the class that createFromParcel builds for the same
     * type.
     */
    override fun newArray(size: Int) : Array<out Any?> {
        return  when(type) {
            0 -> arrayOfNulls<androidx.versionedparcelable.ParcelImpl>(size)
            // (library-internal lines: library-internals/lorrirex/TypedParcelCreatorLibraryInternals.kt, part 4)
            10 -> arrayOfNulls<android.support.v4.os.ResultReceiver>(size)
            11 -> arrayOfNulls<androidx.activity.result.ActivityResult>(size)
            12 -> arrayOfNulls<IntentSenderRequest>(size)
            // (library-internal lines: library-internals/lorrirex/TypedParcelCreatorLibraryInternals.kt, part 5)
            else -> arrayOfNulls<Any?>(size)
        }
    }

}
