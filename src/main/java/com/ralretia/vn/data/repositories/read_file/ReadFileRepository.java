/*
 * Declares one data contract that lists media of a requested type, delivered through the
 * Continuation as a Flow of DataState-wrapped lists.
 */
package com.ralretia.vn.data.repositories.read_file;

import com.ralretia.vn.data.entities.DataState;
import com.ralretia.vn.data.models.read_file.MediaModel;
import com.ralretia.vn.data.models.read_file.MediaType;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;


public interface ReadFileRepository {
    /**
     * The result is either the Flow or the suspension marker.
     */
    @NotNull
    Object getMediaList(
            @NotNull MediaType type,
            @NotNull Continuation<? super Flow<? extends DataState<? extends List<MediaModel>>>> $completion
    );
}
