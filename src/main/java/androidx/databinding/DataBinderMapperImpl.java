package androidx.databinding;

/**
 * App-wide mapper that DataBindingUtil loads. It merges the app's mapper with the mappers that one
 * names in collectDependencies (the framwork and hm.base modules and the base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torrelia.care.viewer.DataBinderMapperImpl());
  }
}
