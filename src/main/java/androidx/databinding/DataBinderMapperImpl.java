package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil uses for every inflate and bind: one module
 * mapper per module that has binding layouts (each adds its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.admob.ads.DataBinderMapperImpl());
    }
}
