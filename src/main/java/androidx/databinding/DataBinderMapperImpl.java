package androidx.databinding;

/**
 * The application-wide mapper that DataBindingUtil asks; it holds the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new test.com.carefulsupport.DataBinderMapperImpl());
  }
}
