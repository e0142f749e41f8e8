/*
 * The three kinds a MediaModel's typeFile can take.
 */
package com.ralretia.vn.data.models.read_file

enum class MediaType {
    Video,
    Photo,
    Audio,
}
