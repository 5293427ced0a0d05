package androidx.databinding;

/**
 * The mapper DataBindingUtil builds at class load: the data-binding compiler writes it for each app,
 * naming the app module's mapper, which brings in the library mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evmemex.app.DataBinderMapperImpl());
  }
}
