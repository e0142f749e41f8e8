/*
 * Declares the data contract for loading items by category, loading categories and saving an item.
 * Each method follows the Kotlin suspend convention: it takes a Continuation and yields a Flow of
 * DataState-wrapped results.
 */
package com.ralretia.vn.data.repositories.dummy;

import com.ralretia.vn.data.entities.DataState;
import com.ralretia.vn.data.models.DummyCategoryModel;
import com.ralretia.vn.data.models.DummyModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;


public interface DummyRepository {
    /**
     * The returned Object is either the Flow or the coroutine suspension marker.
     */
    @NotNull
    Object getDummyList(
            @NotNull String categoryId,
            @NotNull Continuation<? super Flow<? extends DataState<? extends List<DummyModel>>>> $completion
    );

    @NotNull
    Object getDummyCategories(
            @NotNull Continuation<? super Flow<? extends DataState<? extends List<DummyCategoryModel>>>> $completion
    );

    @NotNull
    Object saveDummy(
            @NotNull DummyModel dummy,
            @NotNull Continuation<? super Flow<? extends DataState<DummyModel>>> $completion
    );
}
