package com.welritia.mindioffline

import bitmap.BitmapPool
import com.facebook.FacebookException
import com.facebook.internal.M_2
import com.facebook.share.model.SharePhoto
import errors.ErrorListener
import graphics.BitmapCreator
import html.HtmlPhotoInfo
import plugins.ErrorPlugins
import pool.PoolItem
import span.TextSpan
import strings.StringUtils2
import target.BitmapTarget
import io.reactivex.exceptions.OnErrorNotImplementedException

/**
 * Lines of DialogCancelListener that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that DialogCancelListener
 * itself compiles; each part stands where the marker "part N" stands in DialogCancelListener.
 */
private class DialogCancelListenerLibraryInternals {
    // part 1
    override fun createPoolItem(): Any? = PoolItem();
    fun part2() {
        /**
         * Unescapes the quoted text and wraps it in an html element carrying the id and rect.
         */
        @JvmStatic
        fun toHtmlWithRect(info: HtmlPhotoInfo, text: String): String {
            val fixedText = StringUtils2.replace(
                    StringUtils2.replace(
                            StringUtils2.replace(text, "\\u003C", "<"),
                            "\\n", ""
                    ),
                    "\\\"", "\""
            )
            return java.lang.String.format(
                    "<html id=\"%s\" data-rect=\"%d,%d,%d,%d\">%s</html>",
                    info.id,
                    info.left,
                    info.top,
                    info.right,
                    info.bottom,
                    fixedText.substring(1, fixedText.length - 1)
            )
        }
    }
    fun part3() {
        /**
         * Creates a JSONObject for a shared OG Object's Photo.
         *
         * @param photo The SharePhoto to convert
         * @return A JSONObject holding the photo's url
         */
        @JvmStatic
        fun toOgImageJson(photo: SharePhoto): JSONObject {
            // The photo is rejected with FacebookException unless M_2.A accepts its URI. A
            // JSONException from put is rethrown as a FacebookException too.
            val imageUri = photo.d
            if (!M_2.A(imageUri)) {
                throw FacebookException(
                        "Only web images may be used in OG objects shared via the web " +
                                "dialog"
                )
            }
            val photoJson = JSONObject()
            try {
                photoJson.put("url", imageUri.toString())
            } catch (exception: JSONException) {
                throw FacebookException("Unable to attach images", exception)
            }
            return photoJson
        }
    }
}
