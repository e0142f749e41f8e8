/*
 * Supplies the fixed set of languages that can be chosen, each pairing a flag drawable, a
 * display-name string resource and a language code.
 */
package com.ralretia.vn.b1_project.ui.language;

import com.ralretia.vn.b1_project.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LanguageProvider {
    /**
     * The single shared instance; the private constructor keeps any other from being made.
     */
    @NotNull
    public static final LanguageProvider INSTANCE = new LanguageProvider();

    private LanguageProvider() {
    }

    @NotNull
    public final ArrayList<LanguageEntity> getLanguages() {
        // Builds a new mutable list on every call, so a caller can reorder or edit it without
        // touching another caller's copy. The order is fixed with English first, eleven entries in
        // all, each with a distinct code such as en, es or id.
        return CollectionsKt.arrayListOf(
                new LanguageEntity(R.drawable.flag_united_kingdom, R.string.English, "en"),
                new LanguageEntity(R.drawable.flag_spain, R.string.Spanish, "es"),
                new LanguageEntity(R.drawable.flag_portugal, R.string.Portuguese, "pt"),
                new LanguageEntity(R.drawable.flag_turkey, R.string.Turkish, "tr"),
                new LanguageEntity(R.drawable.flag_india, R.string.Hindi, "hi"),
                new LanguageEntity(R.drawable.flag_iran, R.string.Persian, "fa"),
                new LanguageEntity(R.drawable.flag_malaysia, R.string.Malay, "ms"),
                new LanguageEntity(R.drawable.flag_france, R.string.French, "fr"),
                new LanguageEntity(R.drawable.flag_germany, R.string.German, "de"),
                new LanguageEntity(R.drawable.flag_italy, R.string.Italian, "it"),
                new LanguageEntity(R.drawable.flag_indonesia, R.string.Indonesian, "id")
        );
    }
}
