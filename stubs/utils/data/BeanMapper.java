// Stand-in for the maker's shared BeanMapper (not available): Orika copying between beans of the same shape.
package utils.data;

import ma.glasnost.orika.MapperFacade;
import ma.glasnost.orika.impl.DefaultMapperFactory;

public final class BeanMapper {

    private static final MapperFacade MAPPER = new DefaultMapperFactory.Builder().build().getMapperFacade();

    public static <T> T map(Object source, Class<T> type) {
        return source == null ? null : MAPPER.map(source, type);
    }
}
