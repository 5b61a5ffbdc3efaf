package androidx.databinding;

/**
 * The class DataBindingUtil instantiates (databinding-runtime is compiled against it; the
 * data binding compiler normally generates it in the app). It chains the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.eltezo.businessweek.reader.DataBinderMapperImpl());
  }
}
