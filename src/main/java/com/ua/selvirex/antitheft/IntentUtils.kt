/*
 * Builds plain Android intents to open a link, write a mail, share text and show a store page, and
 * checks before launch whether any installed activity can take an intent.
 */
package com.ua.selvirex.antitheft

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The intents of the v2 main menu: a link, a mail, a share and the store page. */
object IntentUtils {
    fun createUrlIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * ACTION_SENDTO with a mailto: URI leaves only mail apps as handlers; the subject and the text
     * travel as extras.
     */
    fun createEmailIntent(mail: String, subject: String, text: String) =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mail"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)

    fun createShareIntent(title: String, content: String) = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, content)

    fun createStoreIntent(packageName: String) = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))

    /**
     * resolveActivity gives null when nothing matches, so checking this before startActivity
     * avoids ActivityNotFoundException, for example for a market: link on a device without a store
     * app.
     */
    fun canHandle(context: Context, intent: Intent) = intent.resolveActivity(context.packageManager) != null
}
