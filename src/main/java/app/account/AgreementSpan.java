/*
 * Makes a span of text clickable so that a tap opens the VIP agreement web page, passing the
 * span's text and a fixed page address, with the tapped view's context used to start the page.
 */
package app.account;

import android.text.style.ClickableSpan;
import android.view.View;

import com.mivotor.lkjy.base.StaticWebActivity;
import com.mivotor.lkjy.mine.VipActivity;

import androidx.annotation.NonNull;

public class AgreementSpan extends ClickableSpan {
    public final VipActivity activity;
    public final String text;

    public AgreementSpan(VipActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(@NonNull View widget) {
        StaticWebActivity.start(widget.getContext(), text, "http://www.app-host.example/app/page/vip_agreement.html");
    }
}
