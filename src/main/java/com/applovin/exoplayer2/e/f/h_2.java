/*
 * A single final class that plays several unrelated roles, one for each interface it implements.
 * The int fixed at construction picks the branch taken by the value and list checks, while JSON
 * reading, extractor creation and the platform lookup ignore it. Depending on the kind, a value
 * check accepts a non-empty string, a non-negative long (positive for one kind), or a double
 * between 0 and 1 inclusive. Every list check accepts any non-null, non-empty list, and since the
 * only state is the final kind, an instance can be shared freely.
 */
package com.applovin.exoplayer2.e.f;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.util.JsonReader;

import checks.NullChecks;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.f0_2;
import com.applovin.exoplayer2.k0_2;

import definitions.AlphaDefinition;
import definitions.ChoiceDefinition;
import definitions.CollectionDefinition;
import definitions.ContainerDefinition;
import definitions.CounterDefinition;
import definitions.DelayDefinition;
import definitions.DurationDefinition;
import definitions.Element;
import definitions.Entry;
import definitions.FractionDefinition;
import definitions.LabelDefinition;
import definitions.LimitDefinition;
import definitions.ListBlockDefinition;
import definitions.ListGroupDefinition;
import definitions.ModeDefinition;
import definitions.PagerDefinition;
import definitions.RangeDefinition;
import definitions.SequenceDefinition;
import definitions.SizeDefinition;
import definitions.SliderDefinition;
import definitions.StateDefinition;
import definitions.TextDefinition;
import definitions.TimeoutDefinition;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import parsing.PayloadJsonParser;

import platform.PlatformInfo;

import validation.ListValidator;
import validation.ValueValidator;

import values.TypedValue;

/**
 * Every interface method is final and reads nothing but the kind, so two instances built with the
 * same kind behave identically.
 */
public final class h_2 implements l_2, PlatformInfo.Provider, PayloadJsonParser.ObjectParser, ValueValidator, ListValidator {

    // Selects which of the shared behaviours this instance provides.
    public final int c;

    /**
     * The kind is stored unchecked; a value with no matching case falls to the default branch of
     * each switch, so an unknown kind acts as a fraction check in c and as a non-empty list check
     * in isValid.
     */
    public h_2(int kind) {
        this.c = kind;
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        // Hands the reader straight to the shared payload parser and returns its result unchanged,
        // without reading any token here.
        return PayloadJsonParser.parse(jsonReader);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a_7(Uri uri, Map map) {
        // Returns whatever the helper builds from this instance, the URI and the map; nothing else
        // happens here.
        return b0_2.a(this, uri, map);
    }

    @Override
    public final String b(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // The minSdkVersion field exists only from API 24, so older devices and a null
        // ApplicationInfo both give the empty string; an app declaring minimum SDK 21 on an API 30
        // device gives "21".
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    // The unused locals read static fields so that their owning classes are initialized.
    @Override
    public final boolean c(Object value) {
        // Each case casts to the type its rule expects, so a value of another type throws
        // ClassCastException and a null number throws NullPointerException while unboxing.
        switch (this.c) {
            case 3: {
                String text = (String) value;
                h_2 textValidator = TextDefinition.VALIDATOR;
                // The null check runs before isEmpty, so a null string is handled by the helper
                // rather than reaching isEmpty.
                NullChecks.checkNotNull(text, "it");
                // Only the empty string fails; a string of spaces still passes.
                return !text.isEmpty();
            }
            case 4: {
                long number = (Long) value;
                TypedValue<Long> defaultValue = SizeDefinition.DEFAULT_VALUE;
                // Zero is accepted, so 0 passes and -1 fails.
                return number >= 0;
            }
            case 5: {
                String text = (String) value;
                TypedValue<Element.Mode> defaultMode = ModeDefinition.DEFAULT_MODE;
                NullChecks.checkNotNull(text, "it");
                return !text.isEmpty();
            }
            case 8: {
                long number = (Long) value;
                TypedValue<Long> defaultValue = DelayDefinition.DEFAULT_VALUE;
                return number >= 0;
            }
            case 10: {
                String text = (String) value;
                Element defaultElement = StateDefinition.DEFAULT;
                NullChecks.checkNotNull(text, "it");
                return !text.isEmpty();
            }
            case 12: {
                long number = (Long) value;
                f0_2 defaultLimit = LimitDefinition.DEFAULT;
                return number >= 0;
            }
            case 13: {
                String text = (String) value;
                k0_2 defaultLabel = LabelDefinition.DEFAULT;
                NullChecks.checkNotNull(text, "it");
                return !text.isEmpty();
            }
            case 16: {
                long number = (Long) value;
                TypedValue<Long> defaultValue = DurationDefinition.DEFAULT_VALUE;
                return number >= 0;
            }
            case 18: {
                long number = (Long) value;
                TypedValue<Long> defaultValue = TimeoutDefinition.DEFAULT_VALUE;
                return number >= 0;
            }
            case 19: {
                double fraction = (Double) value;
                TypedValue<Double> defaultValue = FractionDefinition.DEFAULT_VALUE;
                // Both ends are inclusive, so 0.0 and 1.0 pass and 1.0001 fails; NaN fails because
                // every comparison with it is false.
                return fraction >= 0.0d && fraction <= 1.0d;
            }
            case 25: {
                double fraction = (Double) value;
                Element defaultElement = RangeDefinition.DEFAULT;
                return fraction >= 0.0d && fraction <= 1.0d;
            }
            case 26: {
                long number = (Long) value;
                Element defaultElement = RangeDefinition.DEFAULT;
                // Unlike the other long checks this one is strict, so 0 fails and 1 passes.
                return number > 0;
            }
            // Kinds with no case here, including those meant only for isValid, are treated as
            // fractions, so passing a Long to such a kind throws ClassCastException.
            default: {
                double fraction = (Double) value;
                Element defaultElement = AlphaDefinition.DEFAULT;
                return fraction >= 0.0d && fraction <= 1.0d;
            }
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // The kind plays no part; the helper's array is returned directly.
        return d_2.e();
    }

    @Override
    public final boolean isValid(List list) {
        // Every branch applies the same rule and differs only in which definition class it touches
        // first; a null list meets the null check before isEmpty is reached.
        switch (this.c) {
            case 6: {
                com.applovin.exoplayer2.e.e.g_2 defaults = ContainerDefinition.Properties.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 7: {
                com.applovin.exoplayer2.e.e.g_2 defaults = ChoiceDefinition.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 9: {
                Element defaultElement = SequenceDefinition.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 11: {
                Element defaultElement = StateDefinition.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 14: {
                Element defaultElement = PagerDefinition.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 15: {
                Element defaultElement = SliderDefinition.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 17: {
                com.applovin.exoplayer2.e.e.g_2 defaults = CollectionDefinition.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 21: {
                Entry defaultEntry = ListGroupDefinition.DEFAULT_ENTRY;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 22: {
                Entry defaultEntry = ListBlockDefinition.DEFAULT_ENTRY;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 23: {
                Element defaultElement = CounterDefinition.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            // Any kind without its own case ends here, so every kind value produces the non-empty
            // check.
            default: {
                Element defaultElement = AlphaDefinition.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
        }
    }
}
