/*
 * A multi-role final class in which the constructor-fixed int picks the branch taken by the value
 * and list checks, while the other interface methods ignore it. Its JSON reader turns an object
 * holding a file name and Base64 contents into a file payload, skipping unknown keys and failing
 * when either required key is absent. Its platform method classifies the device's form factor from
 * package-manager features. Most of the remaining callbacks forward their arguments to static
 * helpers.
 */
package com.applovin.exoplayer2.e.f;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import checks.NullChecks;

import definitions.AmountDefinition;
import definitions.ContainerDefinition;
import definitions.CounterDefinition;
import definitions.Element;
import definitions.Entry;
import definitions.FractionDefinition;
import definitions.IntervalDefinition;
import definitions.ItemsDefinition;
import definitions.ListBlockDefinition;
import definitions.ListGroupDefinition;
import definitions.ModeDefinition;
import definitions.OffsetDefinition;
import definitions.RangeDefinition;
import definitions.SequenceDefinition;
import definitions.SliderDefinition;
import definitions.StateDefinition;
import definitions.TimeoutDefinition;
import definitions.VariableDefinition;

import encoding.Encoder;

import java.io.IOException;
import java.util.List;

import parsing.PayloadJsonParser;

import payload.FilePayload;

import platform.PlatformInfo;

import state.StateTracker;

import validation.ListValidator;
import validation.ValueValidator;

import values.TypedValue;

/**
 * Every interface method is final and depends on nothing but the kind, so instances with the same
 * kind are interchangeable.
 */
public final class i_2 implements com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.g_2.a_2, PlatformInfo.Provider,
        PayloadJsonParser.ObjectParser, StateTracker.Listener, ValueValidator, ListValidator {

    // Selects which of the shared behaviours this instance provides.
    public final int c;

    /**
     * The kind is not range-checked; an unmatched value acts as a non-negative long check in c and
     * as a non-empty list check in isValid.
     */
    public i_2(int kind) {
        this.c = kind;
    }

    // Reads an object with a "filename" and a Base64 "contents" entry.
    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        // Reading this field makes sure the parser class is initialized before the object is read.
        Encoder encoder = PayloadJsonParser.ENCODER;
        // The reader must be at the start of an object or beginObject throws, and the endObject
        // after the loop consumes the closing brace.
        jsonReader.beginObject();
        String fileName = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Keys match exactly and may come in any order; a repeated key overwrites the earlier
            // value, and any other key has its value skipped, so nested objects or arrays under
            // unknown keys do not break the loop.
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is Base64.NO_WRAP, so the text is decoded as one unbroken line;
                    // malformed Base64 makes decode throw IllegalArgumentException.
                    contents = Base64.decode(jsonReader.nextString(), 2);
                    if (contents == null) {
                        throw new NullPointerException("Null contents");
                    }
                }
            } else {
                fileName = jsonReader.nextString();
                if (fileName == null) {
                    throw new NullPointerException("Null filename");
                }
            }
        }
        jsonReader.endObject();
        // All missing names are collected into one suffix so a single exception reports them
        // together: with neither key the message ends in " filename contents", and with only
        // contents absent it ends in " contents".
        String missing = "";
        if (fileName == null) {
            missing = " filename";
        }
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (missing.isEmpty()) {
            // Reached only when both keys were seen, so both constructor arguments are non-null.
            return new FilePayload(fileName, contents);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public final String b(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Features are tested in a fixed order and the first match wins, so a device reporting
        // both television and watch gives "tv". Automotive is tested only from API 23 and embedded
        // only from API 26, so an embedded device on API 25 gives the empty string, as does any
        // device with none of the four features.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (sdkInt < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }

    // The unused locals read static fields so that their owning classes are initialized.
    @Override
    public final boolean c(Object value) {
        // As in the sibling class, each case casts first, so a value of the wrong type throws
        // ClassCastException and a null number throws NullPointerException while unboxing.
        switch (this.c) {
            case 6:
                // This case touches no definition class; an empty string fails and any other
                // string passes.
                return !((String) value).isEmpty();
            case 8: {
                long number = (Long) value;
                TypedValue<Long> defaultValue = OffsetDefinition.DEFAULT_VALUE;
                return number >= 0;
            }
            case 9: {
                String text = (String) value;
                TypedValue<Element.Mode> defaultMode = ModeDefinition.DEFAULT_MODE;
                NullChecks.checkNotNull(text, "it");
                return !text.isEmpty();
            }
            case 10: {
                String text = (String) value;
                com.applovin.exoplayer2.e.e.g_2 defaults = ContainerDefinition.Properties.DEFAULT;
                NullChecks.checkNotNull(text, "it");
                return !text.isEmpty();
            }
            case 12: {
                long number = (Long) value;
                TypedValue<Long> defaultValue = IntervalDefinition.DEFAULT_VALUE;
                return number >= 0;
            }
            case 14: {
                String text = (String) value;
                Element defaultElement = StateDefinition.DEFAULT;
                NullChecks.checkNotNull(text, "it");
                return !text.isEmpty();
            }
            case 15: {
                double fraction = (Double) value;
                Element defaultElement = StateDefinition.DEFAULT;
                // Inclusive on both ends, so 0.5 and 1.0 pass while -0.1 fails.
                return fraction >= 0.0d && fraction <= 1.0d;
            }
            case 16: {
                long number = (Long) value;
                i_2 amountValidator = AmountDefinition.VALIDATOR;
                // Zero passes here, so 0 is valid and -1 is not.
                return number >= 0;
            }
            case 18: {
                double fraction = (Double) value;
                Element defaultElement = SliderDefinition.DEFAULT;
                return fraction >= 0.0d && fraction <= 1.0d;
            }
            case 22: {
                long number = (Long) value;
                TypedValue<Long> defaultValue = TimeoutDefinition.DEFAULT_VALUE;
                return number >= 0;
            }
            case 23: {
                long number = (Long) value;
                TypedValue<Double> defaultValue = FractionDefinition.DEFAULT_VALUE;
                // The value is unboxed as a long, so 0 passes, -1 fails, and a Double passed here
                // throws ClassCastException.
                return number >= 0;
            }
            case 24: {
                String text = (String) value;
                TypedValue<String> defaultName = VariableDefinition.Fields.DEFAULT_NAME;
                NullChecks.checkNotNull(text, "it");
                return !text.isEmpty();
            }
            // Kinds without a case, including those used only by isValid, are treated as
            // non-negative longs.
            default: {
                long number = (Long) value;
                Element defaultElement = CounterDefinition.DEFAULT;
                return number >= 0;
            }
        }
    }

    @Override
    public final void d(boolean enabled) {
    }

    @Override
    public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        // Forwards all five integers in the same order and returns the helper's answer unchanged.
        return d_2.f(first, second, third, fourth, fifth);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // The kind plays no part; the result comes entirely from the static helper applied to the
        // bundle.
        return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
    }

    @Override
    public final boolean isValid(List list) {
        // Each branch enforces the same non-null, non-empty rule and differs only in the
        // definition class it touches first.
        switch (this.c) {
            case 13: {
                Element defaultElement = SequenceDefinition.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 19: {
                Element defaultElement = SliderDefinition.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 21: {
                i_2 itemsValidator = ItemsDefinition.VALIDATOR;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 25: {
                Entry defaultEntry = ListGroupDefinition.DEFAULT_ENTRY;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            case 26: {
                Entry defaultEntry = ListBlockDefinition.DEFAULT_ENTRY;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
            // Any unmatched kind ends here, so every kind value yields the non-empty list check.
            default: {
                Element defaultElement = RangeDefinition.DEFAULT;
                NullChecks.checkNotNull(list, "it");
                return !list.isEmpty();
            }
        }
    }
}
