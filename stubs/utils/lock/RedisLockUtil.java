// Stand-in for the maker's shared RedisLockUtil (not available): a Redis lock keyed by name and owned by a token.
package utils.lock;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;

public class RedisLockUtil {

    private static final long RETRY_MILLIS = 50;
    private static final DefaultRedisScript<Long> UNLOCK = new DefaultRedisScript<>(
            "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) end return 0", Long.class);

    private final RedisTemplate redisTemplate;

    public RedisLockUtil(RedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    @SuppressWarnings("unchecked")
    private boolean tryLock(String key, String token, long expireMillis) {
        Boolean acquired = redisTemplate.opsForValue().setIfAbsent(key, token);
        if (Boolean.TRUE.equals(acquired)) {
            redisTemplate.expire(key, expireMillis, TimeUnit.MILLISECONDS);
            return true;
        }
        return false;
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
        redisTemplate.execute(UNLOCK, Collections.singletonList(key), token);
    }
}
