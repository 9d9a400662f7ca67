/*
 * Starts one of two activities from the application context. ActivitySelector chooses
 * PrimaryActivity or SecondaryActivity, and the stored extras are copied onto the intent when
 * non-empty. IntentDecorator then adjusts the intent and ActivityLauncher starts it. Afterwards an
 * event is dispatched with an empty parameter map.
 */
package app.cache;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import app.debug.cache.EventDispatcher;
import app.core.base.common.LogSettings;
import app.plugin.options.ActivityLauncher;
import app.core.base.util.intent.IntentDecorator;
import app.platform.core.base.component.api.BaseAppComponent;
import app.platform.core.base.component.holder.ComponentHolder;
import lib.strings.StringDecoder;
import kotlin.text.Charsets;
import primary.main.ui.PrimaryActivity;
import secondary.main.ui.SecondaryActivity;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

public final class LaunchActivityRunnable implements Runnable {
    public final SessionReceiver host;
    public final Bundle extras;

    @Override
    public final void run() {
        Bundle extras = this.extras;
        Class<?> activityClass = ActivitySelector.isPrimary() ? PrimaryActivity.class : SecondaryActivity.class;
        BaseAppComponent component = ComponentHolder.baseAppComponent;
        Application application = component.application();
        Intent intent = new Intent(application, activityClass);
        // Empty extras are skipped, so putExtras is not called and the intent gains no extras from
        // this bundle.
        if (!extras.isEmpty()) {
            intent.putExtras(extras);
        }
        // The target class name is logged only in verbose mode. getComponent can return null, in
        // which case the logged name is null rather than the call throwing.
        if (LogSettings.INSTANCE.isVerbose()) {
            ComponentName componentName = intent.getComponent();
            String className = componentName == null ? null : componentName.getClassName();
            Loggers.get().debug(StringDecoder.decode(new byte[]{}, 231) + className);
        }
        // Decoration runs after the verbose log, so the logged class name is the one set by the
        // Intent constructor, before IntentDecorator changes anything.
        IntentDecorator.INSTANCE.decorate(intent);
        ActivityLauncher starter = ActivityLauncher.INSTANCE;
        BaseAppComponent startComponent = ComponentHolder.baseAppComponent;
        starter.start(startComponent.application(), intent);
        // This event carries no parameters, unlike the consumers that pass host.eventParams.
        Map<String, String> params = Collections.emptyMap();
        // Decode the event name in place.
        byte[] event = {};
        for (int index = 18; index >= 1; index--) {
            event[index] = (byte) (event[index] ^ event[index - 1]);
        }
        event[0] = (byte) ((byte) 116 ^ event[0]);
        Charset charset = Charsets.UTF_8;
        EventDispatcher.dispatch(new String(event, charset), params);
    }

    public LaunchActivityRunnable(SessionReceiver host, Bundle extras) {
        this.host = host;
        this.extras = extras;
    }
}
