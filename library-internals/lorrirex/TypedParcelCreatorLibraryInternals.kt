package lorrirex

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareOpenGraphAction
import com.facebook.share.model.ShareOpenGraphContent
import com.facebook.share.model.ShareOpenGraphObject
import com.facebook.share.model.SharePhoto
import resultreceiver.ResultCallback
import resultreceiver.ResultCallbackProxy

/**
 * Lines of TypedParcelCreator that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that TypedParcelCreator
 * itself compiles; each part stands where the marker "part N" stands in TypedParcelCreator.
 */
private class TypedParcelCreatorLibraryInternals {
    fun part1() {
            1 -> android.support.v4.media.MediaBrowserCompat.MediaItem(parcel)
            2 -> {
                This reads the framework description and then rebuilds the compat one,
                recovering a media URI that may be carried inside its extras.
                val desc = MediaDescription.CREATOR.createFromParcel(parcel)
                if (desc != null) {
                    val mediaId = desc.mediaId
                    val title = desc.title
                    val subtitle = desc.subtitle
                    val description = desc.description
                    val icon = desc.iconBitmap
                    val iconUri = desc.iconUri
                    val extras = desc.extras
                    var mediaUri: Uri? = null

                    if (extras != null) {
                        The class loader must be set before any values are read from the bundle.
                        extras.classLoader = (android.support.v4.media.session.a_2::class.java.classLoader)
                        mediaUri = extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    }

                    val bundle: Bundle? = if (mediaUri != null) {
                        If extras holds nothing but the URI and the null-bundle flag, no bundle
                        is passed on. Otherwise both helper keys are stripped and the rest is
                        kept.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            extras
                        }
                    } else {
                        extras
                    }

                    A URI found in extras takes precedence over the description's own media URI.
                    val descriptionCompat = MediaDescriptionCompat(
                            mediaId,
                            title,
                            subtitle,
                            description,
                            icon,
                            iconUri,
                            bundle,
                            mediaUri ?: desc.mediaUri)

                    descriptionCompat.k = desc
                    descriptionCompat
                }
                else null
            }
            3 -> android.support.v4.media.MediaMetadataCompat(parcel)
            This reads an int and then a float, and that order must match how the rating was
            written.
            4 -> RatingCompat(parcel.readInt(),parcel.readFloat())
            5 -> android.support.v4.media.session.MediaSessionCompat.QueueItem(parcel)
            6 -> android.support.v4.media.session.MediaSessionCompat.ResultReceiverWrapper().apply {
                this.b = android.os.ResultReceiver.CREATOR.createFromParcel(parcel)
            }
            7 -> android.support.v4.media.session.MediaSessionCompat.Token(parcel.readParcelable<Parcelable>(null))
            Five ints are read into b, d, f, g and c in that order, which must match the write
            order.
            8 -> ParcelableVolumeInfo().apply {
                this.b = parcel.readInt()
                this.d = parcel.readInt()
                this.f = parcel.readInt()
                this.g = parcel.readInt()
                this.c = parcel.readInt()
            }
            9 -> android.support.v4.media.session.PlaybackStateCompat(parcel)
    }
    fun part2() {
            10 -> android.support.v4.os.ResultReceiver().apply {
                val binder = parcel.readStrongBinder()
                val value: ResultCallback? = if (binder == null) null
                else {
                    // A binder from this process yields the local callback directly, while a
                    // remote one is wrapped in a proxy that holds the binder. A null binder leaves
                    // no callback.
                    val ii = binder.queryLocalInterface(ResultCallback.DESCRIPTOR)
                    if (ii is ResultCallback) ii
                    else ResultCallbackProxy().apply {
                        this.remote = binder
                    }
                }
                this.b = value
            }
    }
    fun part3() {
            12 -> IntentSenderRequest(parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                    parcel.readParcelable<Intent>(Intent::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt())
            13 -> ShareHashtag(parcel)
            14 -> ShareLinkContent(parcel)
            15 -> ShareOpenGraphAction(parcel)
            16 -> ShareOpenGraphContent(parcel)
            17 -> ShareOpenGraphObject(parcel)
            else -> SharePhoto(parcel)
    }
    fun part4() {
            1 -> arrayOfNulls<android.support.v4.media.MediaBrowserCompat.MediaItem>(size)
            2 -> arrayOfNulls<android.support.v4.media.MediaDescriptionCompat>(size)
            3 -> arrayOfNulls<android.support.v4.media.MediaMetadataCompat>(size)
            4 -> arrayOfNulls<RatingCompat>(size)
            5 -> arrayOfNulls<android.support.v4.media.session.MediaSessionCompat.QueueItem>(size)
            6 -> arrayOfNulls<android.support.v4.media.session.MediaSessionCompat.ResultReceiverWrapper>(size)
            7 -> arrayOfNulls<android.support.v4.media.session.MediaSessionCompat.Token>(size)
            8 -> arrayOfNulls<ParcelableVolumeInfo>(size)
            9 -> arrayOfNulls<android.support.v4.media.session.PlaybackStateCompat>(size)
    }
    fun part5() {
            13 -> arrayOfNulls<ShareHashtag>(size)
            14 -> arrayOfNulls<ShareLinkContent>(size)
            15 -> arrayOfNulls<ShareOpenGraphAction>(size)
            16 -> arrayOfNulls<ShareOpenGraphContent>(size)
            17 -> arrayOfNulls<ShareOpenGraphObject>(size)
            else -> arrayOfNulls<SharePhoto>(size)
    }
}
