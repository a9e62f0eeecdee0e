package io.privonor.wave.tcf.ui

import android.app.Activity
import android.text.Html
import android.widget.TextView
import androidx.core.app.ActivityCompat
import io.privonor.wave.R
import io.privonor.wave.tcf.TCFModel

/** Shows the config's opt-in text (HTML, its links clickable) on the first layer. */
internal class ConsentStateObserver(private val activity: Activity) : (TCFModel) -> Unit {
    override fun invoke(model: TCFModel) {
        val text = model.tcfConfig?.optInScreenMainDescription ?: return
        ActivityCompat.requireViewById<TextView>(activity, R.id.privacy_text).text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }
}
