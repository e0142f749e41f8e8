/*
 * Gathers the binding mappers of the app and its library modules, so a layout from any of them
 * resolves to its generated binding.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: the app's own mapper, which brings in the
 * base adapters, plus each module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Each added mapper answers only for the layouts of its own module.
    addMapper(new com.ralretia.vn.b1_project.DataBinderMapperImpl());
    addMapper(new com.b1.remote.DataBinderMapperImpl());
    addMapper(new com.admob.ads.DataBinderMapperImpl());
    addMapper(new com.ralretia.rate_feedback.DataBinderMapperImpl());
  }
}
