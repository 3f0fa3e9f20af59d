#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB and Redis on 127.0.0.1, then creates the bidding database and user.
set -euo pipefail

export DEBIAN_FRONTEND=noninteractive

missing=()
command -v mariadbd >/dev/null 2>&1 || command -v mysqld >/dev/null 2>&1 || missing+=(mariadb-server)
command -v redis-server >/dev/null 2>&1 || missing+=(redis-server)
if [ ${#missing[@]} -gt 0 ]; then
    apt-get update -q </dev/null
    apt-get install -y -q --no-install-recommends "${missing[@]}" </dev/null
fi

mariadb_up() { mysqladmin --protocol=socket ping >/dev/null 2>&1; }
redis_up() { [ "$(redis-cli -h 127.0.0.1 -p 6379 ping 2>/dev/null)" = PONG ]; }

wait_for() {
    local name=$1 check=$2
    for _ in $(seq 1 60); do
        "$check" && return 0
        sleep 1
    done
    echo "$name did not come up" >&2
    return 1
}

if ! mariadb_up; then
    if ! service mariadb start </dev/null >/dev/null 2>&1; then
        mkdir -p /run/mysqld
        chown mysql:mysql /run/mysqld
        nohup mysqld_safe </dev/null >/dev/null 2>&1 &
    fi
fi

if ! redis_up; then
    redis-server --daemonize yes --bind 127.0.0.1 --port 6379 --save '' </dev/null >/dev/null
fi

wait_for MariaDB mariadb_up
wait_for Redis redis_up

mysql --protocol=socket -uroot </dev/null -e "
CREATE DATABASE IF NOT EXISTS bidding CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'bidding'@'127.0.0.1' IDENTIFIED BY 'bidding';
GRANT ALL PRIVILEGES ON bidding.* TO 'bidding'@'127.0.0.1';
"
