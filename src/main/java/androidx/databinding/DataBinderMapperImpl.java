package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: the app's own mapper, which brings in the
 * base adapters, plus the modules' mappers by class name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralretia.vn.b1_project.DataBinderMapperImpl());
    addMapper("com.b1.remote.DataBinderMapperImpl");
    addMapper("com.admob.ads.DataBinderMapperImpl");
    addMapper("com.ralretia.rate_feedback.DataBinderMapperImpl");
  }
}
