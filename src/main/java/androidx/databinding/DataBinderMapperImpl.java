package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates: it asks each module's mapper in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.b1.remote.DataBinderMapperImpl());
  }
}
