// Stand-in for the maker's shared RedisLockUtil (not available): a Redis lock keyed by name and owned by a token.
package utils.lock;

import java.util.Collections;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;
import org.springframework.data.redis.serializer.StringRedisSerializer;

public class RedisLockUtil {

    private static final long RETRY_MILLIS = 50;
    private static final StringRedisSerializer ARGS = new StringRedisSerializer();
    private static final DefaultRedisScript<Long> LOCK = new DefaultRedisScript<>(
            "if redis.call('set', KEYS[1], ARGV[1], 'NX', 'PX', ARGV[2]) then return 1 end return 0", Long.class);
    private static final DefaultRedisScript<Long> UNLOCK = new DefaultRedisScript<>(
            "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) end return 0", Long.class);

    private final RedisTemplate redisTemplate;

    public RedisLockUtil(RedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    @SuppressWarnings("unchecked")
    private boolean tryLock(String key, String token, long expireMillis) {
        return Long.valueOf(1).equals(redisTemplate.execute(LOCK, ARGS, null, Collections.singletonList(key), token, String.valueOf(expireMillis)));
    }

    public boolean lock(String key, String token, long expireMillis, long waitMillis) {
        long deadline = System.currentTimeMillis() + waitMillis;
        while (!tryLock(key, token, expireMillis)) {
            if (System.currentTimeMillis() >= deadline) {
                return false;
            }
            try {
                Thread.sleep(RETRY_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public void unlock(String key, String token) {
        redisTemplate.execute(UNLOCK, ARGS, null, Collections.singletonList(key), token);
    }
}
